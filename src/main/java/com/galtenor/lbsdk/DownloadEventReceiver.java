/*
 * Hands the download component's broadcasts on to an UpdateCallBack: an error to onError, the
 * first progress to onStart and every progress to onDownloadProgress, the first extracted to
 * onMergeStart and every extracted to onMergeProgress. Nothing is handed on while the helper's
 * tracking or update tracking is off. The percent comes in the extra "percent", the error text in
 * "error".
 */
package com.galtenor.lbsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadEventReceiver extends BroadcastReceiver {
    private final EvenTrackHelper helper;
    private final EvenTrackHelper.UpdateCallBack callBack;
    private boolean downloadStarted = false;
    private boolean mergeStarted = false;

    public DownloadEventReceiver(EvenTrackHelper helper, EvenTrackHelper.UpdateCallBack callBack) {
        this.helper = helper;
        this.callBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || callBack == null || !helper.trackingEnabled || !helper.updateTrackingEnabled) {
            return;
        }
        int percent = intent.getIntExtra("percent", 0);
        if (action.endsWith("downloadcomponent.error")) {
            callBack.onError(intent.getStringExtra("error"));
        } else if (action.endsWith("downloadcomponent.progress")) {
            if (!downloadStarted) {
                downloadStarted = true;
                callBack.onStart();
            }
            callBack.onDownloadProgress(percent);
        } else if (action.endsWith("downloadcomponent.extracted")) {
            if (!mergeStarted) {
                mergeStarted = true;
                callBack.onMergeStart();
            }
            callBack.onMergeProgress(percent);
        }
    }
}
