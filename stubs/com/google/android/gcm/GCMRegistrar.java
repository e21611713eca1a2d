// Stand-in for GCM's client library: sends the REGISTER request to the phone's GCM service.
package com.google.android.gcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class GCMRegistrar {
	public static void register(Context context, String... senderIds) {
		context.startService(new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gsf")
				.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0))
				.putExtra("sender", String.join(",", senderIds)));
	}
}
