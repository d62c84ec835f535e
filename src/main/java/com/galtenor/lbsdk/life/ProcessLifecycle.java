/*
 * Told before one of this app's processes is killed, so that its activity records go too.
 */
package com.galtenor.lbsdk.life;

import android.content.Context;

public class ProcessLifecycle {
    public static void onKillProcess(Context context, int pid) {
        LifeCycleHelper.clearActivityStack(context, pid);
    }
}
