/*
 * The SDK splash: it shows yw_splash_layout, calls the initBugly hook when created and
 * onSplashEnd once the splash time is over. initYSDK initialises the common SDK.
 */
package com.ixlefen.commonsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class YWSplashActivity extends Activity {

    static final long SPLASH_TIME_MS = 2000;
    private final Handler splashHandler = new Handler(Looper.getMainLooper());
    private final Runnable splashEnd = new Runnable() {
        @Override
        public void run() {
            onSplashEnd();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yw_splash_layout);
        initBugly();
        splashHandler.postDelayed(splashEnd, SPLASH_TIME_MS);
    }

    @Override
    protected void onDestroy() {
        splashHandler.removeCallbacks(splashEnd);
        super.onDestroy();
    }

    public abstract void onSplashEnd();

    public void initBugly() {
    }

    public void initYSDK() {
        YWCommonSDK.getInstance().init(this);
    }
}
