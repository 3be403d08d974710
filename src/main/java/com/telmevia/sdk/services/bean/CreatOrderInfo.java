/*
 * An empty payload type that SDKEventListener.onCreatedOrder takes.
 */
package com.telmevia.sdk.services.bean;

public class CreatOrderInfo {
}
