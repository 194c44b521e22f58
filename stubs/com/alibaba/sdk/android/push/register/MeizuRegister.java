/*
 * Stand-in for Aliyun mobile push's Meizu channel (com.alibaba.sdk.android.push.register), which no
 * registry reachable here serves. Plain: the channel registers only on Meizu phones, and this is
 * none, so it registers nothing and answers false.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class MeizuRegister {
    public static boolean register(Context context, String appId, String appKey) {
        return false;
    }
}
