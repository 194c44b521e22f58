package com.lanmenex.syretro.common.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * System state queries.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * Whether the activity on top of this app's task is the one named {@code activityName}
     * (simple or full class name).
     */
    @SuppressWarnings("deprecation")
    public static boolean isTopActivity(String activityName, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) return false;
        ComponentName top = tasks.get(0).topActivity;
        if (top == null) return false;
        String className = top.getClassName();
        return className.equals(activityName) || className.endsWith("." + activityName);
    }
}
