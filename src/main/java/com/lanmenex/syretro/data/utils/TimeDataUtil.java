package com.lanmenex.syretro.data.utils;

import android.text.TextUtils;

import com.lanmenex.syretro.data.entity.TimerLocalTransUTCInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Reads the time and weekdays of a scene timer cron ("second minute hour day month week", for
 * example "0 30 8 * * 1,2") and converts them between local time and UTC. Weekdays run from 0
 * (Sunday) to 6.
 */
public class TimeDataUtil {

    /**
     * 获取 cron 中的时间
     *
     * @return [minute, hour], or null when the cron cannot be read
     */
    public static int[] getTimer(String cron) {
        if (TextUtils.isEmpty(cron)) {
            return null;
        }
        String[] fields = cron.trim().split("\\s+");
        if (fields.length < 3) {
            return null;
        }
        try {
            return new int[]{Integer.parseInt(fields[1]), Integer.parseInt(fields[2])};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 获取 cron 中的星期
     *
     * @return the weekdays, empty for "*" (every day), or null when the cron cannot be read
     */
    public static int[] getWeekList(String cron) {
        if (TextUtils.isEmpty(cron)) {
            return null;
        }
        String[] fields = cron.trim().split("\\s+");
        if (fields.length < 6) {
            return null;
        }
        if ("*".equals(fields[5])) {
            return new int[0];
        }
        String[] days = fields[5].split(",");
        int[] week = new int[days.length];
        try {
            for (int i = 0; i < days.length; i++) {
                week[i] = Integer.parseInt(days[i]);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return week;
    }

    /**
     * 本地时间转换为 UTC 时间
     */
    public static TimerLocalTransUTCInfo getUTCFromLocalTime_(int[] week, int hour, int minute, int second) {
        return convert(week, hour, minute, second, TimeZone.getDefault(), TimeZone.getTimeZone("UTC"));
    }

    /**
     * UTC 时间转换为本地时间
     */
    public static TimerLocalTransUTCInfo getLocalTimeFromUTC_(int[] week, int hour, int minute, int second) {
        return convert(week, hour, minute, second, TimeZone.getTimeZone("UTC"), TimeZone.getDefault());
    }

    /**
     * Takes today's date at the given time in one zone and reads it in the other. When that lands
     * on the previous or next day, every weekday moves by one day too.
     */
    private static TimerLocalTransUTCInfo convert(int[] week, int hour, int minute, int second, TimeZone from, TimeZone to) {
        Calendar source = Calendar.getInstance(from);
        source.set(Calendar.HOUR_OF_DAY, hour);
        source.set(Calendar.MINUTE, minute);
        source.set(Calendar.SECOND, second);
        Calendar target = Calendar.getInstance(to);
        target.setTimeInMillis(source.getTimeInMillis());

        int dayShift = (target.get(Calendar.DAY_OF_WEEK) - source.get(Calendar.DAY_OF_WEEK) + 7) % 7;
        if (dayShift == 6) {
            dayShift = -1;
        }
        List<Integer> weekList = new ArrayList<>();
        if (week != null) {
            for (int day : week) {
                weekList.add(dayShift == 0 ? day : Math.floorMod(day + dayShift, 7));
            }
        }
        String time = target.get(Calendar.MINUTE) + " " + target.get(Calendar.HOUR_OF_DAY);
        return new TimerLocalTransUTCInfo(time, weekList);
    }
}
