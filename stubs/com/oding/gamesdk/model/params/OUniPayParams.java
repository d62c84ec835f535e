/*
 * Stand-in for the OUni channel SDK, a sign-in and billing service that no registry serves.
 */
package com.oding.gamesdk.model.params;

public class OUniPayParams {
    public String username;
    public double amount;
    public String orderid;
    public String rolenid;
    public String rolename;
    public String productname;
    public String productDesc;
    public String gameServerId;
    public String gameServerName;
    public String extra;
}
