/*
 * Receives the result text once a channel logout completes.
 */
package com.yw.game.sdk.callback;

public interface OnChannelLogoutCallback {
    void onComplete(String result);
}
