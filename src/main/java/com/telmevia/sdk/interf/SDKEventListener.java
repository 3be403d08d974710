/*
 * Implemented by the game and handed to YYHSDK.init. YYHSDK maps each channel answer to one of
 * these calls, reports an init failure with a readable reason, and always passes isLogin false to
 * onInitSuccess.
 */
package com.telmevia.sdk.interf;

import com.telmevia.sdk.services.bean.CreatOrderInfo;
import com.telmevia.sdk.services.bean.LoginErrorMsg;
import com.telmevia.sdk.services.bean.LogincallBack;
import com.telmevia.sdk.services.bean.PayFaildInfo;
import com.telmevia.sdk.services.bean.PaySuccessInfo;

/**
 * The game's side of YYHSDK: every answer of the channel reaches the game through this.
 */
public interface SDKEventListener {
    void onInitSuccess(String result, boolean isLogin);

    void onInitFaild(String msg);

    void onSplashEnd();

    void onLoginSuccess(LogincallBack callBack);

    void onLoginFailed(LoginErrorMsg errorMsg);

    void onSwitchAccountSuccess(LogincallBack callBack);

    void onGameSwitchAccount();

    void onLogoutLogin();

    void onPaySuccessCallback(PaySuccessInfo info);

    void onPayFaildCallback(PayFaildInfo info);

    void onCreatedOrder(CreatOrderInfo info);

    /**
     * YYHSDK calls onExit with an empty message.
     */
    void onExit(String msg);

    void onCancleExit(String msg);
}
