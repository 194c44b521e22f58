/*
 * Stand-in for Huawei's secure log utility (com.huawei.secure.android.common.util.LogsUtil, from
 * the Huawei SDK, which can't be had here): writes to the Android log.
 */
package com.huawei.secure.android.common.util;

import android.util.Log;

public class LogsUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
