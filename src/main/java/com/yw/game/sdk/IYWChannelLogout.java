/*
 * The channel plug-in's account and payment entry points, each answering through its callback.
 */
package com.yw.game.sdk;

import android.app.Activity;

import com.yw.game.sdk.callback.OnChannelExitCallback;
import com.yw.game.sdk.callback.OnChannelInitedCallback;
import com.yw.game.sdk.callback.OnChannelLoginCallback;
import com.yw.game.sdk.callback.OnChannelLogoutCallback;
import com.yw.game.sdk.callback.OnChannelPayCallback;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Each call takes the activity it runs in; login, logout, pay and exit also take their request
 * parameters as a JSON object.
 */
public interface IYWChannelLogout {
    /**
     * YWCommonSDK.init calls this and only logs either answer.
     */
    void init(Activity activity, OnChannelInitedCallback callback);

    void login(Activity activity, JSONObject jsonObject, OnChannelLoginCallback callback);

    void logout(Activity activity, JSONObject jsonObject, OnChannelLogoutCallback callback);

    void pay(Activity activity, JSONObject jsonObject, OnChannelPayCallback callback);

    void exit(Activity activity, JSONObject jsonObject, OnChannelExitCallback callback);

    /**
     * Passes extra string pairs to the channel, with no callback.
     */
    void setExtraData(Activity activity, HashMap<String, String> data);

    /**
     * Takes a logout callback apart from any single logout call.
     */
    void setLogout(OnChannelLogoutCallback callback);
}
