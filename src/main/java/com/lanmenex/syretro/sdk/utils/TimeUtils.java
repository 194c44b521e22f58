package com.lanmenex.syretro.sdk.utils;

import java.util.TimeZone;

public class TimeUtils {
    /**
     * The device's time zone as an offset id, for example "GMT+08:00".
     */
    public static String getShortTimeZoneId() {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }
}
