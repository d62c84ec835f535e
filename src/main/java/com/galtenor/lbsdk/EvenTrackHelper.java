/*
 * Singleton that forwards download-component broadcasts to an UpdateCallBack through a
 * DownloadEventReceiver. setUpdateEventTrack registers the receiver for the error, progress and
 * extracted actions, and release unregisters it.
 */
package com.galtenor.lbsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.galtenor.lbsdk.base.ReceiverUtils;

public class EvenTrackHelper {
    boolean trackingEnabled = true;
    boolean updateTrackingEnabled = true;
    private BroadcastReceiver receiver;
    private Context context;
    private static EvenTrackHelper instance;

    private EvenTrackHelper(Context context) {
        this.context = context;
    }

    public static EvenTrackHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (EvenTrackHelper.class) {
                if (instance == null) {
                    // Holding the application context rather than the caller's keeps an Activity
                    // from being retained by this long-lived singleton.
                    instance = new EvenTrackHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 注销广播接收器
     */
    public void release() {
        // The field is left set after unregistering, so a later setUpdateEventTrack reuses this
        // same receiver and its original callback.
        if (receiver != null) {
            ReceiverUtils.unregisterReceiver(context, receiver);
        }
    }

    public void setUpdateEventTrack(UpdateCallBack helper) {

        // The receiver and its callback are fixed on the first call; later calls reuse it and
        // ignore the new helper.
        if (receiver == null) {
            receiver = new DownloadEventReceiver(this, helper);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(context.getPackageName() + "com.galtenor.open.downloadcomponent.error");
        intentFilter.addAction("com.galtenor.open.action.downloadcomponent.progress");
        intentFilter.addAction(context.getPackageName() + ".action.downloadcomponent.extracted");
        ReceiverUtils.registerReceiver(context, receiver, intentFilter);
    }


    public interface UpdateCallBack {
        void onStart();

        void onError(String error);

        void onDownloadProgress(int percent);

        void onMergeStart();

        void onMergeProgress(int percent);
    }
}
