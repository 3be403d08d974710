/*
 * Role data the game hands to YYHSDK.syncInfo, which copies the role id, name, level, creation
 * time, server id and server name into a ChannelRoleInfo.
 */
package com.telmevia.sdk.services.bean;

public class YYHRoleInfo {
    /**
     * type has only a setter and is not among the fields syncInfo copies.
     */
    private String type;
    private String roleId;
    private String roleName;
    /**
     * A string, copied as the channel's level.
     */
    private String gameRoleLevel;
    /**
     * vipLevel and gameRolePower are ints with only setters, and syncInfo does not copy them.
     */
    private int vipLevel;
    private int gameRolePower;
    private String experience;
    private String partyName;
    /**
     * An int, so it holds at most 2147483647; syncInfo sends it as decimal text.
     */
    private int roleCreateTime;
    /**
     * serverId and serverName reach the channel as serviceId and serviceName.
     */
    private String serverId;
    private String serverName;
    private String attach;

    public void setType(String type) {
        this.type = type;
    }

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

    public String getGameRoleLevel() {
        return gameRoleLevel;
    }

    public void setGameRoleLevel(String gameRoleLevel) {
        this.gameRoleLevel = gameRoleLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setGameRolePower(int gameRolePower) {
        this.gameRolePower = gameRolePower;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public int getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(int roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }
}
