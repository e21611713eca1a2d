/*
 * Handles GCM callbacks. A new registration token is sent with device details to
 * MainActivity.token_url, and each incoming message becomes a status bar notification built from
 * its string extras. Shared state lives in MainActivity's static fields, and an infos extra is
 * stored there for infoAl to forward.
 */
package net.daltatia.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gcm.GCMBaseIntentService;

import java.net.URLEncoder;

public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		// The sender ID is read from MainActivity's static field when the service is built, so it
		// must hold the right value before GCM starts this service.
		super(MainActivity.sendID);
	}

	@Override
	public void onRegistered(Context context, String registrationId) {

		// The service can run in a process where configure was never called, and a null
		// package_name marks that case.
		if (MainActivity.package_name == null) {
			MainActivity.configure(context);
		}
		// Reports the token in a query string; the token and the language are URL-encoded because
		// they can hold reserved characters.
		new URLRequest().execute(MainActivity.token_url + "?token="
				+ URLEncoder.encode(registrationId) + "&device_id=" + MainActivity.device_id
				+ "&package_name=" + MainActivity.package_name + "&version="
				+ MainActivity.version + "&lang=" + URLEncoder
					.encode(MainActivity.language));
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {

	}

	@Override
	public void onError(Context context, String errorId) {
		// this method will called when your device unable to register for push
		// notification

	}

	@Override
	protected void onMessage(Context context, Intent intent) {

		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		int ikon = android.R.drawable.btn_star;
		if (intent.getStringExtra("ikon") != null)
			ikon = Integer.parseInt(intent.getStringExtra("ikon"));
		Notification notification = new Notification(ikon,
				intent.getStringExtra("mesaj"),
				System.currentTimeMillis());

		notification.flags = Notification.FLAG_AUTO_CANCEL;
		// A numeric flags extra replaces the default flags, but auto-cancel and lights are still
		// ORed in below.
		if (intent.getStringExtra("flags") != null)
			notification.flags = Integer.parseInt(intent
					.getStringExtra("flags"));
		if (intent.getStringExtra("ses") != null)
			notification.defaults |= Notification.DEFAULT_SOUND;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.number += 1; // adedin gözükmesi için

		// The tap target opens the url extra if present, else launches the activity named by paket
		// and class, else uses an empty intent limited to this app's package.
		Intent notificationIntent = new Intent();
		if (intent.getStringExtra("url") != null) {
			notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("url")));
		} else if (intent.getStringExtra("paket") != null) {
			notificationIntent.setAction(Intent.ACTION_MAIN);
			notificationIntent.setClassName(intent.getStringExtra("paket"), intent.getStringExtra("class"));
		} else {
			notificationIntent.setPackage(context.getPackageName());
		}
		if (intent.getStringExtra("infos") != null) synchronized (MainActivity.class) {
			MainActivity.infos = intent.getStringExtra("infos");
		}

		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0);

		notification.setLatestEventInfo(context,
				intent.getStringExtra("baslik"),
				intent.getStringExtra("aciklama"), pendingIntent);
		// With the fixed ID 0, each new message replaces the previous notification instead of
		// adding another.
		mNotificationManager.notify(0, notification);

	}

}
