/*
 * The update SDK's logging, on android.util.Log.
 */
package com.galtenor.lbsdk.support;

import android.util.Log;

public class LogUtil {
    /**
     * Debug-level message under the given tag.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Error-level message, with the throwable's stack trace added by Log.
     */
    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
