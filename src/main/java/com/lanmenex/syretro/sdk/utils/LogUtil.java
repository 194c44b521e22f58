/*
 * Sends info, debug and error lines to the Android log under the single tag WCloudSDK, so SDK
 * output can be filtered by it.
 */
package com.lanmenex.syretro.sdk.utils;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "WCloudSDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
