/*
 * Thin static facade over the CrashReport library. initSDK starts crash reporting with the
 * application context and the given app ID, and postException forwards custom reports; the
 * four-argument form passes no extras.
 */
package com.DorsaZo;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class DorsaZo {
    public static void initSDK(Context context, String buglyAppID) {
        CrashReport.initCrashReport(context.getApplicationContext(), buglyAppID, false);
    }

    public static void postException(int type, String error, String message, String stackTrace) {
        postException(type, error, message, stackTrace, null);
    }

    public static void postException(int type, String error, String message, String stackTrace, Map<String, String> extras) {
        CrashReport.postException(type, error, message, stackTrace, extras);
    }

}
