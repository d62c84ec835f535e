/*
 * Writes the update SDK's flags to the named shared preferences.
 */
package com.galtenor.lbsdk.preferences;

import android.content.Context;

public class PreferencesHelper {
    public static void putBoolean(Context context, String name, String key, boolean value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }
}
