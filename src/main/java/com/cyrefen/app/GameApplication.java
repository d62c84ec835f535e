/*
 * Application class whose only override passes the base context straight to LBApplication.
 */
package com.cyrefen.app;

import android.content.Context;

import com.galtenor.open.LBApplication;

public class GameApplication extends LBApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
