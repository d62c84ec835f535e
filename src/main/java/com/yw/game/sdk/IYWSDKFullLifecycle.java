/*
 * The activity lifecycle calls that the game activity hands on to the channel plug-in.
 */
package com.yw.game.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Wow passes on every step here except onSaveInstanceState and onConfigurationChanged, which it
 * does not override.
 */
public interface IYWSDKFullLifecycle {
    /**
     * Wow calls this after its own onCreate has run and its content is set.
     */
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onSaveInstanceState(Activity activity, Bundle outState);

    /**
     * Same arguments as Activity.onActivityResult with the receiving activity put first; the
     * permission result follows the same pattern.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Activity activity, Intent intent);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onDestroy(Activity activity);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
