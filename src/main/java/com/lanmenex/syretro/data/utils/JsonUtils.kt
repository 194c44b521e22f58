package com.lanmenex.syretro.data.utils

import com.google.gson.reflect.TypeToken
import com.lanmenex.syretro.sdk.utils.WCloudGsonUtil

/**
 * Parses this JSON object text into a map with the session's Gson: nested objects become maps, and
 * whole numbers stay whole ({"power_switch":1} gives 1, not 1.0).
 */
fun String.toMap(): Map<String, Any> =
    WCloudGsonUtil.GSON.fromJson(this, object : TypeToken<Map<String, @JvmSuppressWildcards Any>>() {}.type)
