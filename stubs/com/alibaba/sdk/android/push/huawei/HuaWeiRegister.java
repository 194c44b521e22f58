/*
 * Stand-in for Aliyun mobile push's Huawei channel (com.alibaba.sdk.android.push.huawei), which no
 * registry reachable here serves. Plain: the channel registers only on Huawei phones, and this is
 * none, so it registers nothing and answers false.
 */
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static boolean register(Application application) {
        return false;
    }
}
