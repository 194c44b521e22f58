package com.lanmenex.syretro.smart.utils;

import android.content.Context;

import com.lanmenex.syretro.data.utils.TimeDataUtil;
import com.lanmenex.syretro.smart.R;

import java.util.Locale;

/**
 * 定时条件的 cron（"秒 分 时 日 月 星期"）的读取与显示
 */
public class TimerUtils {

    /**
     * @return [minute, hour], or null when the cron cannot be read
     */
    public static int[] getTimer(String cron) {
        return TimeDataUtil.getTimer(cron);
    }

    /**
     * @return the weekdays (0 = Sunday), empty for every day, null when the cron cannot be read
     */
    public static int[] getWeekList(String cron) {
        return TimeDataUtil.getWeekList(cron);
    }

    /**
     * 重复的星期，例如 [1, 3] 为 "周一 周三"；没有星期为每天
     */
    public static String repeatFormat(Context context, int[] weeks) {
        if (weeks == null || weeks.length == 0) {
            return context.getString(R.string.smart_timer_every_day);
        }
        String[] names = context.getResources().getStringArray(R.array.smart_week_days);
        StringBuilder sb = new StringBuilder();
        for (int day : weeks) {
            sb.append(sb.length() == 0 ? "" : " ").append(names[day % 7]);
        }
        return sb.toString();
    }

    /**
     * 例如 8, 5 为 "08:05"
     */
    public static String hourMinuteFormat(int hour, int minute) {
        return String.format(Locale.ROOT, "%02d:%02d", hour, minute);
    }
}
