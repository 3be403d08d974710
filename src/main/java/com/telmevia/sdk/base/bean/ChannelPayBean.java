/*
 * The order handed to a channel's showPay, filled by YYHSDK.showPay from the game's YYHOrderInfo.
 * All values are strings copied without conversion.
 */
package com.telmevia.sdk.base.bean;

public class ChannelPayBean {
    /**
     * Holds the game's price string as given, with no change of unit.
     */
    private String money;
    private String cpOrderId;
    /**
     * Holds the user id from the last channel login, or null if none has succeeded.
     */
    private String channelOther;
    private String signature;
    private String roleId;
    /**
     * Filled from the game order's server id.
     */
    private String serviceId;
    /**
     * goodName and goodDesc come from the order's goodsName and goodsDes.
     */
    private String goodName;
    private String goodDesc;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getChannelOther() {
        return channelOther;
    }

    public void setChannelOther(String channelOther) {
        this.channelOther = channelOther;
    }

    public String getSignature() {
        return signature;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getGoodDesc() {
        return goodDesc;
    }

    public void setGoodDesc(String goodDesc) {
        this.goodDesc = goodDesc;
    }
}
