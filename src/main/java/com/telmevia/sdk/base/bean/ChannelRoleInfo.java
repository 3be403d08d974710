/*
 * A role snapshot that YYHSDK.syncInfo builds from the game's YYHRoleInfo and passes to a
 * channel's syncInfo.
 */
package com.telmevia.sdk.base.bean;

public class ChannelRoleInfo {
    private String roleId;
    private String roleName;
    /**
     * Holds the game's role level string, copied from gameRoleLevel.
     */
    private String level;
    /**
     * serviceId and serviceName carry the game's server id and server name.
     */
    private String serviceId;
    private String serviceName;
    /**
     * Holds the decimal text of the game's int creation time; for example, 1700000000 becomes
     * "1700000000".
     */
    private String createTime;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
