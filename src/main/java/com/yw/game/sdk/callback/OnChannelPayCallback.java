/*
 * Reports a payment as succeeded, failed or cancelled, each with a string.
 */
package com.yw.game.sdk.callback;

public interface OnChannelPayCallback {
    void onSuccess(String result);
    void onFailed(String error);
    void onCanceled(String error);
}
