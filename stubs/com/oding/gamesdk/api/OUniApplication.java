/*
 * Stand-in for the OUni channel SDK, a sign-in and billing service that no registry serves.
 */
package com.oding.gamesdk.api;

import android.app.Application;

public class OUniApplication extends Application {
}
