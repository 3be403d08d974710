/*
 * A channel's payment result, passed to ICallBack2Manager.onPaySuccess; the setters return this
 * for chaining.
 */
package com.telmevia.sdk.base.bean;

public class ChannelPayResult {
    /**
     * The only field with a getter; YYHSDK.onPaySuccess reads it into the PaySuccessInfo the game
     * receives.
     */
    private String orderId;
    private String roleId;
    private String serviceId;
    private String goodName;
    private String goodDesc;

    public String getOrderId() {
        return orderId;
    }

    public ChannelPayResult setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public ChannelPayResult setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public ChannelPayResult setServiceId(String serviceId) {
        this.serviceId = serviceId;
        return this;
    }

    public ChannelPayResult setGoodName(String goodName) {
        this.goodName = goodName;
        return this;
    }

    public ChannelPayResult setGoodDesc(String goodDesc) {
        this.goodDesc = goodDesc;
        return this;
    }
}
