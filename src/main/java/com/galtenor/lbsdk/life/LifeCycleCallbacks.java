/*
 * Turns each activity lifecycle step into a record that the helper sends to the provider.
 */
package com.galtenor.lbsdk.life;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Every callback except saving state maps to one LifeCycleHelper status constant and reports it
 * through setStatus.
 */
public class LifeCycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final LifeCycleHelper helper;

    public LifeCycleCallbacks(LifeCycleHelper helper) {
        this.helper = helper;
    }

    /**
     * Builds a fresh record for each step, so no record is shared between calls, and hands it to
     * the helper at once.
     */
    private void setStatus(Activity activity, int status) {
        ActivityRecord record = new ActivityRecord();
        // The hash tells apart two instances of the same class, and the pid ties the record to
        // this process, the key ProcessLifecycle passes when clearing a killed process.
        record.hashCode = activity.hashCode();
        record.pid = android.os.Process.myPid();
        record.name = activity.getClass().getName();
        record.status = status;
        helper.setActivityStatus(record);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        setStatus(activity, LifeCycleHelper.CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        setStatus(activity, LifeCycleHelper.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setStatus(activity, LifeCycleHelper.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        setStatus(activity, LifeCycleHelper.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        setStatus(activity, LifeCycleHelper.STOP);
    }

    /**
     * Saving instance state is not a status change, so no record is made.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        setStatus(activity, LifeCycleHelper.DESTROY);
    }
}
