/*
 * Receives the channel's answer to an exit request as one result string.
 */
package com.yw.game.sdk.callback;

public interface OnChannelExitCallback {
    void onComplete(String result);
}
