/*
 * The update SDK's application: it records the activity lifecycle once the app is created.
 */
package com.galtenor.open;

import com.galtenor.lbsdk.life.LifeCycleHelper;

import cc.dorleno.jsfb.WowApplication;

public class LBApplication extends WowApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        LifeCycleHelper.getInstance(this).registerLifeCycle(this);
    }
}
