/*
 * Reads device facts through Android system services for the bridge's phone-info report. Most
 * methods query a service on each call. Resolution is the exception: it comes from two static
 * fields that measureScreen fills, so measureScreen must run before getResolution.
 */
package com.meldeNix;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class DeviceInfo {
	/**
	 * Stays zero until measureScreen runs, so getResolution returns "0x0" before then.
	 */
	private static int screenWidth;
	private static int screenHeight;
	
	public static float getDensity(Context context) {
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();

		windowManager.getDefaultDisplay().getMetrics(metrics);

		return metrics.density;
	}
	
	public static String getAndroidId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}

	public static String getMacAddress(Context context) {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();

		// With no connection info the method returns a fixed marker string. With info but no
		// address it logs an error and returns null.
		if (wifiInfo == null) {
			return "unknow";
		} else {
			String mac = wifiInfo.getMacAddress();
			if (mac == null)
				Log.e("SdkUtil", "mac:0000000");
			Log.d("SdkUtil", "mac:" + mac);
			return mac;
		}
	}
	
	public static String getResolution(Context context) {
		return screenWidth + "x" + screenHeight;
	}

	public static String getTelecomOperator(Context context) {
		// Appending through StringBuilder turns a null operator code into the text "null" rather
		// than a null result.
		return new StringBuilder()
				.append(((TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE))
						.getSimOperator()).toString();
	}
	
	public static void measureScreen(Context context) {
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);

		// Raw pixel size of the default display; for example 1080 and 1920 make getResolution
		// return "1080x1920".
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}
}
