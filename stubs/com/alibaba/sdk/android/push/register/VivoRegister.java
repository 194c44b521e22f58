/*
 * Stand-in for Aliyun mobile push's vivo channel (com.alibaba.sdk.android.push.register), which no
 * registry reachable here serves. Plain: the channel registers only on vivo phones, and this is
 * none, so it registers nothing and answers false.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class VivoRegister {
    public static boolean register(Context context) {
        return false;
    }
}
