/*
 * Carries the paid order's id, taken from the channel's ChannelPayResult, in a public field.
 */
package com.telmevia.sdk.services.bean;

public class PaySuccessInfo {
    public String orderId;

    public PaySuccessInfo(String orderId) {
        this.orderId = orderId;
    }
}
