/*
 * Stand-in for the game engine's helper (org.cocos2dx.lib). The game's scripts receive each
 * platform answer through handlePlatformResponse; without the engine, the answer is logged.
 * SystemInfoHelper reads the app's and the device's facts from the running system.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

public class Cocos2dxHelper {
	private static final String TAG = "Cocos2dxHelper";
	private static Context sContext;

	static void init(Context context) {
		// Only keeps the context; the cocos2d-x helper's init also records package and file paths
		// and passes the APK path to native code.
		sContext = context;
	}

	public static void handlePlatformResponse(int response, String text, int value) {
		Log.i(TAG, "handlePlatformResponse(" + response + ", \"" + text + "\", " + value + ")");
	}

	public static class SystemInfoHelper {

		public static String getApplicationName() {
			return sContext.getPackageManager().getApplicationLabel(sContext.getApplicationInfo()).toString();
		}

		public static String getDisplayMetrics() {
			return String.valueOf(sContext.getResources().getDisplayMetrics().densityDpi);
		}

		/** The device id, or "" where the app may not read it. */
		public static String getIMEI() {
			TelephonyManager tm = (TelephonyManager) sContext.getSystemService(Context.TELEPHONY_SERVICE);
			try {
				String imei = tm.getDeviceId();
				return imei != null ? imei : "";
			} catch (SecurityException e) {
				return "";
			}
		}

		/** The app's version name, the Android release and the device model. */
		public static String[] getVersion() {
			String versionName;
			try {
				versionName = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				versionName = "";
			}
			return new String[] { versionName, Build.VERSION.RELEASE, Build.MODEL };
		}
	}
}
