/*
 * The order the game hands to YYHSDK.showPay, which copies six of its fields into a ChannelPayBean
 * under the channel's names.
 */
package com.telmevia.sdk.services.bean;

public class YYHOrderInfo {
    /**
     * The game's own order id, passed to the channel as cpOrderId.
     */
    private String cpOrderId;
    /**
     * A string that showPay passes on unchanged as the channel bean's money.
     */
    private String price;
    private String goodsId;
    /**
     * goodsName and goodsDes reach the channel as goodName and goodDesc.
     */
    private String goodsName;
    private String goodsDes;
    private String roleId;
    private String roleName;
    private String level;
    private String vip;
    /**
     * Reaches the channel as serviceId.
     */
    private String serverId;
    private String serverName;
    private String remark;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDes() {
        return goodsDes;
    }

    public void setGoodsDes(String goodsDes) {
        this.goodsDes = goodsDes;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
