/*
 * Answers from the activity manager which activity is on top and whether this app is in front.
 */
package com.galtenor.lbsdk.base;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class BaseUtil {

    /**
     * Asks for a single running task and takes its top activity; a null or empty task list gives
     * null.
     */
    private static ComponentName getTopActivity(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks == null || tasks.isEmpty() ? null : tasks.get(0).topActivity;
    }

    /**
     * Class name of that top activity, or null when none is known.
     */
    public static String getTopActivityName(Context context) {
        ComponentName top = getTopActivity(context);
        return top == null ? null : top.getClassName();
    }

    /**
     * True only when the top activity's package is this app's package; no known top activity gives
     * false.
     */
    public static boolean isAppOnTop(Context context) {
        ComponentName top = getTopActivity(context);
        return top != null && context.getPackageName().equals(top.getPackageName());
    }

    /**
     * Finds this process by pid among the running processes and is true only when its importance
     * is exactly foreground; a null list or no match gives false.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == android.os.Process.myPid()) {
                    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
