package com.lanmenex.syretro.sdk.utils;

import com.google.gson.Gson;
import com.lanmenex.syretro.sdk.WCloudSessionManager;

public class WCloudGsonUtil {
    /**
     * The session's Gson, which reads Map&lt;String, Object&gt; with whole numbers kept whole.
     */
    public static final Gson GSON = WCloudSessionManager.sharedInstance().getGSON();
}
