package com.lanmenex.syretro.sdk.utils;

import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * The device's time zone as an offset id, for example "GMT+08:00".
     */
    public static String getShortTimeZoneId() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }
}
