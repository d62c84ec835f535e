/*
 * Reads the channel's game info, the JSON that ships as res/raw/channel_params.
 */
package com.yw.game.sdk.utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ChannelSDKUtils {

    /**
     * An unreadable or malformed file gives an empty object.
     */
    public static JSONObject getChannelGameInfo(Context context) {
        int resId = context.getResources().getIdentifier("channel_params", "raw", context.getPackageName());
        try (InputStream in = context.getResources().openRawResource(resId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            Log.e("ChannelSDKUtils", "channel_params", e);
            return new JSONObject();
        }
    }
}
