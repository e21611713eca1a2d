/*
 * Holds push setup as static state shared with the receivers and GCMIntentService. configure fills
 * the device, package, version and language fields, gcmRegistrar then registers with GCM, and
 * infoAl forwards any pending infos string to a Unity object and clears it.
 */
package net.daltatia.push;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.google.android.gcm.GCMRegistrar;
import com.unity3d.player.UnityPlayer;

import java.util.Locale;

public class MainActivity {
	
	public static String gameObjectName;
	public static String registrationID;
	
	public static String sendID = "YOUR_GCM_SENDER_ID";
	public static String device_id;
	public static String package_name;
	/**
	 * Keeps "0" when the package lookup in configure fails.
	 */
	public static String version = "0";
	public static String language;
	public static String token_url = "http://push-server.example/token.php";
	public static String infos;
		
	public static void gcmRegistrar(Context mContext) {
		
		configure(mContext);
		GCMRegistrar.register(mContext, sendID);
	}
	
	public static void configure(Context mContext){
		device_id = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID); 
		
		package_name = mContext.getPackageName();
		try {
			PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
		    version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		// This is the language's display name in the default locale, not a language code.
		language = Locale.getDefault().getDisplayLanguage(); 
	}
	public static void gcmDeviceId(Context mContext){
		device_id = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID); 
	}
	
	/**
	 * Synchronized on the class, the same lock GCMIntentService takes when writing infos; the
	 * message goes to the object named by gameObjectName.
	 */
	public static synchronized void infoAl(Activity mActivity) {
		
		if(infos != null && !infos.equals("")) {
			UnityPlayer.UnitySendMessage(gameObjectName,
				"OnInfo", MainActivity.infos);
			// The empty string marks the info as delivered, so each info is sent only once.
			MainActivity.infos = "";
		}
	}
}
