/*
 * Stand-in for the OUni channel SDK, a sign-in and billing service that no registry serves.
 */
package com.oding.gamesdk.callback;

import com.oding.gamesdk.model.params.OUniUserInfo;

public interface OUniLoginCallBack {
    void onLoginSuccess(OUniUserInfo userInfo);
    void onLoginFailed();
    void onLoginCanceled();
}
