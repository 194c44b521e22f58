package com.lanmenex.syretro.data.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken

/**
 * Parses this JSON object text into a map. Nested objects become maps and numbers become Double.
 */
fun String.toMap(): Map<String, Any> =
    GsonUtils.fromJson(this, object : TypeToken<Map<String, Any>>() {}.type)
