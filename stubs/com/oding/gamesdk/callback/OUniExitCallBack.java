/*
 * Stand-in for the OUni channel SDK, a sign-in and billing service that no registry serves.
 */
package com.oding.gamesdk.callback;

public interface OUniExitCallBack {
    void onExit();
}
