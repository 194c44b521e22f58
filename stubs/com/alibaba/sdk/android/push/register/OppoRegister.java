/*
 * Stand-in for Aliyun mobile push's OPPO channel (com.alibaba.sdk.android.push.register), which no
 * registry reachable here serves. Plain: the channel registers only on OPPO phones, and this is
 * none, so it registers nothing and answers false.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class OppoRegister {
    public static boolean register(Context context, String appKey, String appSecret) {
        return false;
    }
}
