/*
 * Reads the update SDK's settings from the application's meta-data.
 */
package com.galtenor.lbsdk.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class SdkConfig {
    /**
     * A missing key, or meta-data that cannot be read, gives the default.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? defaultValue : Boolean.parseBoolean(String.valueOf(value));
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }
    }
}
