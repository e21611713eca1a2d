// Stand-in for GCM's client library: turns GCM's intents into the app's callbacks.
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {
	protected GCMBaseIntentService(String... senderIds) {
		super(String.join(",", senderIds));
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Unlike the GCM library, this stub never calls onUnregistered, retries on errors or holds
		// wake locks.
		String id = intent.getStringExtra("registration_id"), error = intent.getStringExtra("error");
		if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction()))
			onMessage(this, intent);
		else if (id != null)
			onRegistered(this, id);
		else if (error != null)
			onError(this, error);
	}

	protected abstract void onRegistered(Context context, String registrationId);
	protected abstract void onUnregistered(Context context, String registrationId);
	protected abstract void onError(Context context, String errorId);
	protected abstract void onMessage(Context context, Intent intent);
}
