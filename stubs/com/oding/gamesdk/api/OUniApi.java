/*
 * Stand-in for the OUni channel SDK, a sign-in and billing service that no registry serves.
 * Sign-in makes a user and a token of its own; billing always answers unpaid. A session belongs
 * to one application: a new application starts unauthorised and signed out.
 */
package com.oding.gamesdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.oding.gamesdk.callback.OUniAuthCallBack;
import com.oding.gamesdk.callback.OUniExitCallBack;
import com.oding.gamesdk.callback.OUniLoginCallBack;
import com.oding.gamesdk.callback.OUniLogoutCallBack;
import com.oding.gamesdk.callback.OUniPayCallBack;
import com.oding.gamesdk.model.params.OUniPayParams;
import com.oding.gamesdk.model.params.OUniRoleInfo;
import com.oding.gamesdk.model.params.OUniUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OUniApi {
    private static Application application;
    private static boolean authorised;
    private static OUniUserInfo user;
    private static int users;
    static OUniLogoutCallBack logoutCallBack;
    /** The roles reported for each user name. */
    static final Map<String, OUniRoleInfo> roles = new HashMap<>();
    /** The orders asked for, paid or not. */
    static final List<OUniPayParams> orders = new ArrayList<>();

    private static void session(Activity activity) {
        if (activity.getApplication() != application) {
            application = activity.getApplication();
            authorised = false;
            user = null;
            logoutCallBack = null;
            roles.clear();
            orders.clear();
        }
    }

    public static void auth(Activity activity, Object params, OUniAuthCallBack callBack) {
        if (activity == null) {
            callBack.onAuthFailed();
            return;
        }
        session(activity);
        authorised = true;
        callBack.onAuthSuccess();
    }

    public static void registerLogoutCallBack(OUniLogoutCallBack callBack) {
        logoutCallBack = callBack;
    }

    public static void login(Activity activity, OUniLoginCallBack callBack) {
        session(activity);
        if (!authorised) {
            callBack.onLoginFailed();
            return;
        }
        user = new OUniUserInfo();
        user.username = "player" + (++users);
        user.token = UUID.randomUUID().toString();
        callBack.onLoginSuccess(user);
    }

    public static boolean isLogin() {
        return user != null;
    }

    public static void logoutAccount() {
        boolean wasLoggedIn = user != null;
        user = null;
        if (logoutCallBack != null) {
            if (wasLoggedIn) {
                logoutCallBack.onLogoutSuccess();
            } else {
                logoutCallBack.onLogoutFail();
            }
        }
    }

    public static String getUserName() {
        return user == null ? null : user.username;
    }

    public static void pay(Activity activity, OUniPayParams params, OUniPayCallBack callBack) {
        session(activity);
        orders.add(params);
        callBack.onPayFailed();
    }

    public static void exit(Activity activity, OUniExitCallBack callBack) {
        callBack.onExit();
    }

    public static void setUserGameRole(Activity activity, String userName, OUniRoleInfo roleInfo) {
        session(activity);
        roles.put(userName, roleInfo);
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
