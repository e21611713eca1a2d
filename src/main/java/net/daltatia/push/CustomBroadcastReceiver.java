/*
 * Makes the GCM library's receiver hand incoming broadcasts to net.daltatia.push.GCMIntentService
 * by its full class name.
 */
package net.daltatia.push;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class CustomBroadcastReceiver extends GCMBroadcastReceiver {
	@Override
	protected String getGCMIntentServiceClassName(Context context) {
		return "net.daltatia.push.GCMIntentService";
	}
}
