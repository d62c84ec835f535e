/*
 * The common SDK: it holds the one channel SDK, initialises it and says whether crash reporting
 * is wanted for this channel.
 */
package com.ixlefen.commonsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.belvaro.sdk.BelvaRoChannelGameSDK;
import com.yw.game.sdk.callback.OnChannelInitedCallback;
import com.yw.game.sdk.utils.ChannelSDKUtils;

public class YWCommonSDK {
    private static YWCommonSDK instance;
    private final BelvaRoChannelGameSDK channelSDK = new BelvaRoChannelGameSDK();

    public static synchronized YWCommonSDK getInstance() {
        if (instance == null) {
            instance = new YWCommonSDK();
        }
        return instance;
    }

    public BelvaRoChannelGameSDK getChannelSDK() {
        return channelSDK;
    }

    /**
     * Read from the channel's game info key "InitBugly"; absent means no crash reporting.
     */
    public boolean isInitBugly(Context context) {
        return ChannelSDKUtils.getChannelGameInfo(context).optBoolean("InitBugly", false);
    }

    public void init(Activity activity) {
        channelSDK.init(activity, new OnChannelInitedCallback() {
            @Override
            public void onSuccess(String result) {
                Log.d("YWCommonSDK", "channel init " + result);
            }

            @Override
            public void onError(String error) {
                Log.e("YWCommonSDK", "channel init " + error);
            }
        });
    }
}
