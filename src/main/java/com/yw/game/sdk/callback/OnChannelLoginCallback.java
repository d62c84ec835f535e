/*
 * Reports a channel login as success with a result, or failure with an error string.
 */
package com.yw.game.sdk.callback;

public interface OnChannelLoginCallback {
    void onSuccess(String result);
    void onFailed(String error);
}
