/*
 * On each received broadcast, re-runs configuration and GCM registration through
 * MainActivity.gcmRegistrar.
 */
package net.daltatia.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Updater extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		MainActivity.gcmRegistrar(context);
	}
}
