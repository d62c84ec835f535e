/*
 * Stand-in for the OUni channel SDK, a sign-in and billing service that no registry serves.
 */
package com.oding.gamesdk.model.params;

public class OUniRoleInfo {
    public int submitType;
    public String roleId;
    public String rolename;
    public int roleLevel;
    public String serviceId;
    public String serviceName;
    public String roleCreateTime;
}
