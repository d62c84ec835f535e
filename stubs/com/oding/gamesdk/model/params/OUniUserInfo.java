/*
 * Stand-in for the OUni channel SDK, a sign-in and billing service that no registry serves.
 */
package com.oding.gamesdk.model.params;

public class OUniUserInfo {
    public String username;
    public String token;
}
