// Stand-in for GCM's client library: hands each GCM intent to the app's service.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(intent.setClassName(context, getGCMIntentServiceClassName(context)));
	}

	protected abstract String getGCMIntentServiceClassName(Context context);
}
