/*
 * Robolectric tests that feed GCM intents to the app and check the query reaching the push server,
 * the posted notification and the Unity log. Helpers replay a broadcast and run the service it
 * started, and flatten notification 0 into one pipe-separated string.
 */
package net.daltatia.push;

import static android.R.drawable.btn_star;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.provider.Settings;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	Application app = RuntimeEnvironment.getApplication();

	void broadcast(Intent intent) {
		app.sendBroadcast(intent);
		// Receivers run on the main looper, so it is idled before the started service is read.
		ShadowLooper.idleMainLooper();
	}

	// GCM's broadcast, then the service it started
	void gcm(Intent intent) {
		broadcast(intent);
		// getNextStartedService pops the oldest started intent, and handleIntent then runs
		// onHandleIntent on this thread.
		Robolectric.buildIntentService(GCMIntentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
	}

	Intent push() {
		return new Intent("com.google.android.c2dm.intent.RECEIVE");
	}

	String notification() {
		Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
		return n.tickerText + "|" + n.extras.get("android.title") + "|" + n.extras.get("android.text")
				+ "|" + shadowOf(n.contentIntent).getSavedIntent().toUri(0) + "|" + n.flags + "|" + n.defaults + "|" + n.icon;
	}

	@Test
	public void start() throws Exception {
		PushServer server = new PushServer();
		MainActivity.token_url = server.url;
		MainActivity.gameObjectName = "Game";
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		MainActivity.gcmRegistrar(app);
		shadowOf(app).getNextStartedService(); // GCM's REGISTER request
		// The + and / in this id must reach the server percent-encoded as %2B and %2F.
		gcm(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "a+b/c"));
		gcm(push().putExtra("mesaj", "Hi").putExtra("baslik", "Title").putExtra("aciklama", "Text")
				.putExtra("url", "http://x.example/5").putExtra("infos", "gift=5"));
		Activity game = Robolectric.buildActivity(Activity.class).get();
		MainActivity.infoAl(game);
		// A second call must not resend, because the expected log holds one OnInfo.
		MainActivity.infoAl(game);
		String got = server.poll(10, TimeUnit.SECONDS) + "\n" + notification() + "\n"
				+ ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).toList();
		System.out.println(got);
		assertEquals("token=a%2Bb%2Fc&device_id=a1b2c3&package_name=net.daltatia.push&version=1.0&lang=English\n"
				+ "Hi|Title|Text|http://x.example/5|17|0|" + btn_star + "\n[Game.OnInfo: gift=5]", got);
	}

	@Test
	public void deviceId() {
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "d4");
		MainActivity.gcmDeviceId(app);
		assertEquals("d4", MainActivity.device_id);
	}

	@Test
	public void updateRegistersAgain() {
		broadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
		// After an app update the registration request must go out again with MainActivity.sendID
		// as sender.
		assertEquals(MainActivity.sendID, shadowOf(app).getNextStartedService().getStringExtra("sender"));
	}

	@Test
	public void tapFlagsSoundIcon() {
		gcm(push().putExtra("paket", "a.b").putExtra("class", "a.b.C").putExtra("flags", "2").putExtra("ses", "").putExtra("ikon", "7"));
		// Flags 19 are the default 17 (FLAG_AUTO_CANCEL 16 plus FLAG_SHOW_LIGHTS 1) with the
		// pushed 2, FLAG_ONGOING_EVENT, and defaults 1 is DEFAULT_SOUND.
		assertEquals("null|null|null|#Intent;action=android.intent.action.MAIN;component=a.b/.C;end|19|1|7", notification());
		gcm(push());
		// With no extras a tap opens this package, with no defaults and the star icon.
		assertEquals("null|null|null|#Intent;package=net.daltatia.push;end|17|0|" + btn_star, notification());
	}
}
