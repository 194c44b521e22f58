/*
 * Reads, writes and removes string entries in one app-private preferences file named wcloud_sdk.
 */
package com.lanmenex.syretro.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
    public static final String PREFERENCE_NAME = "wcloud_sdk";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // Returns null when the key was never stored or was removed.
        return preferences(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void clearPreferences(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
