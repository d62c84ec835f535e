/*
 * Answers channel questions from the channel's game info.
 */
package com.yw.game.sdk.utils;

import android.content.Context;

public class ChannelUtil {

    public static boolean isOfficialPluginChannel(Context context) {
        return ChannelSDKUtils.getChannelGameInfo(context).optBoolean("IsOfficialPlugin", false);
    }
}
