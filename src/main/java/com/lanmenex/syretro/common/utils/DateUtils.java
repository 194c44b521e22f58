package com.lanmenex.syretro.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the message lists.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * The local time of day, "HH:mm:ss", of a time given in seconds since the epoch (the cloud's
     * log times).
     */
    public static String getHMS(int seconds) {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(seconds * 1000L));
    }
}
