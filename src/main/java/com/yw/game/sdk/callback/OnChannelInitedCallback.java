/*
 * Tells whether channel initialisation succeeded; YWCommonSDK.init logs either answer.
 */
package com.yw.game.sdk.callback;

public interface OnChannelInitedCallback {
    void onSuccess(String result);
    void onError(String error);
}
