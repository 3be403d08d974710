/*
 * YYHSDK implements this interface and turns each call into an SDKEventListener call for the game;
 * a channel gets that instance through setCallback.
 */
package com.telmevia.sdk.base.inter;

import com.telmevia.sdk.base.bean.ChannelLoginResult;
import com.telmevia.sdk.base.bean.ChannelPayResult;

/**
 * How a channel answers the SDK manager.
 */
public interface ICallBack2Manager {
    void onInitSuccess(String result);

    void onLoginSuccess(ChannelLoginResult result);

    void onLoginFail(String msg);

    void onLogout();

    void onExit();

    void onPaySuccess(ChannelPayResult result);

    void onPayFailure(String code, String msg);
}
