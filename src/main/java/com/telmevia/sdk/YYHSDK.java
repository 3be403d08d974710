/*
 * Sits between the game and one channel: every game call looks the channel up afresh in
 * YYHChannelFactory, maps the game's beans to channel beans and forwards them, and does nothing
 * when no channel is registered. init must come first, because it stores the listener that every
 * callback uses and registers this object as the channel's callback before starting the channel. A
 * successful login records the channel's user id, and showPay later sends it as channelOther.
 */
package com.telmevia.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.telmevia.sdk.base.base.ChannelBaseProxy;
import com.telmevia.sdk.base.bean.ChannelLoginResult;
import com.telmevia.sdk.base.bean.ChannelPayBean;
import com.telmevia.sdk.base.bean.ChannelPayResult;
import com.telmevia.sdk.base.bean.ChannelRoleInfo;
import com.telmevia.sdk.base.inter.ICallBack2Manager;
import com.telmevia.sdk.interf.SDKEventListener;
import com.telmevia.sdk.manager.util.FileAssetsConfig;
import com.telmevia.sdk.services.bean.LoginErrorMsg;
import com.telmevia.sdk.services.bean.LogincallBack;
import com.telmevia.sdk.services.bean.PayFaildInfo;
import com.telmevia.sdk.services.bean.PaySuccessInfo;
import com.telmevia.sdk.services.bean.YYHOrderInfo;
import com.telmevia.sdk.services.bean.YYHRoleInfo;

import java.io.IOException;
import java.util.Map;

/**
 * The SDK manager: hands the game's calls to the registered channel, and the channel's answers,
 * as its ICallBack2Manager, to the game's SDKEventListener. With no channel registered the calls
 * go nowhere, and init answers onInitFaild.
 */
public class YYHSDK implements ICallBack2Manager {
    private static final YYHSDK instance = new YYHSDK();
    /**
     * Set by init, and every ICallBack2Manager method below calls it, so init has to run before
     * the channel answers.
     */
    private SDKEventListener listener;
    /** The channel's user id of the last login, sent with each order. */
    private String channelUserId;

    public static YYHSDK getInstance() {
        return instance;
    }

    /**
     * The channel is looked up on every call rather than cached, so a channel registered or
     * replaced in the factory after init is used from the next call on.
     */
    private ChannelBaseProxy channel() {
        return YYHChannelFactory.getInstance().getChannel();
    }

    public void init(Activity activity, SDKEventListener listener) {
        // The listener is stored before the channel check so that the failure report below can
        // reach it.
        this.listener = listener;
        ChannelBaseProxy channel = channel();
        if (channel == null) {
            listener.onInitFaild("no channel registered");
            return;
        }
        Map<String, String> params;
        try {
            // The config is read afresh, and the whole map, "channel" key included, becomes the
            // channel's init params.
            params = FileAssetsConfig.getConfig(activity);
        } catch (IOException e) {
            listener.onInitFaild("can't read " + FileAssetsConfig.CONFIG_FILE + ": " + e.getMessage());
            return;
        }
        // setCallback comes before init so that an answer the channel gives during init already
        // reaches this manager.
        channel.setCallback(this);
        channel.init(activity, params);
    }

    public void doLogin(Activity activity) {
        if (channel() != null) channel().doLogin(activity);
    }

    /**
     * The activity is not passed on, because the channel's logoutLogin takes none.
     */
    public void logoutLogin(Activity activity) {
        if (channel() != null) channel().logoutLogin();
    }

    public void exitLogin(Activity activity) {
        if (channel() != null) channel().exitLogin(activity);
    }

    public void onBackPressed(Activity activity) {
        if (channel() != null) channel().onBackPressed(activity);
    }

    public void showFloatView(Activity activity) {
        if (channel() != null) channel().showFloatView(activity);
    }

    public void syncInfo(YYHRoleInfo roleInfo) {
        // The bean is mapped before the channel check, so a null roleInfo throws even when no
        // channel is registered.
        ChannelRoleInfo channelRoleInfo = new ChannelRoleInfo();
        channelRoleInfo.setRoleId(roleInfo.getRoleId());
        channelRoleInfo.setRoleName(roleInfo.getRoleName());
        channelRoleInfo.setLevel(roleInfo.getGameRoleLevel());
        channelRoleInfo.setServiceId(roleInfo.getServerId());
        channelRoleInfo.setServiceName(roleInfo.getServerName());
        // The int creation time goes over as decimal text; for example, 1700000000 becomes
        // "1700000000".
        channelRoleInfo.setCreateTime(String.valueOf(roleInfo.getRoleCreateTime()));
        if (channel() != null) channel().syncInfo(channelRoleInfo);
    }

    public void showPay(Activity activity, YYHOrderInfo orderInfo) {
        ChannelPayBean payBean = new ChannelPayBean();
        // The price string goes over unchanged as money; no unit conversion happens here.
        payBean.setMoney(orderInfo.getPrice());
        payBean.setCpOrderId(orderInfo.getCpOrderId());
        payBean.setRoleId(orderInfo.getRoleId());
        payBean.setServiceId(orderInfo.getServerId());
        payBean.setGoodName(orderInfo.getGoodsName());
        payBean.setGoodDesc(orderInfo.getGoodsDes());
        // This is the last login's channel user id, or null if no login has succeeded yet.
        payBean.setChannelOther(channelUserId);
        if (channel() != null) channel().showPay(activity, payBean);
    }

    /**
     * The Application hooks reach a channel only if the factory already holds one when the
     * Application calls them.
     */
    public void appAttachBaseContext(Application application, Context base) {
        if (channel() != null) channel().appAttachBaseContext(application, base);
    }

    public void appOnCreate(Application application) {
        if (channel() != null) channel().appOnCreate(application);
    }

    public void onConfigurationChanged(Application application, Configuration newConfig) {
        if (channel() != null) channel().onConfigurationChanged(application, newConfig);
    }

    public void onCreate(Activity activity) {
        if (channel() != null) channel().onCreate(activity);
    }

    public void onStart(Activity activity) {
        if (channel() != null) channel().onStart(activity);
    }

    public void onRestart(Activity activity) {
        if (channel() != null) channel().onRestart(activity);
    }

    public void onResume(Activity activity) {
        if (channel() != null) channel().onResume(activity);
    }

    public void onPause(Activity activity) {
        if (channel() != null) channel().onPause(activity);
    }

    public void onStop(Activity activity) {
        if (channel() != null) channel().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        if (channel() != null) channel().onDestroy(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        if (channel() != null) channel().onNewIntent(activity, intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (channel() != null) channel().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (channel() != null) channel().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (channel() != null) channel().onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onInitSuccess(String result) {
        // isLogin is always false here.
        listener.onInitSuccess(result, false);
    }

    @Override
    public void onLoginSuccess(ChannelLoginResult result) {
        // The user id is kept for showPay's channelOther before the game is told of the login.
        channelUserId = result.getUserId();
        listener.onLoginSuccess(new LogincallBack(result.getUserId(), result.getToken()));
    }

    @Override
    public void onLoginFail(String msg) {
        // Every channel login failure reaches the game with code 1, and the channel's message is
        // passed on as it is.
        listener.onLoginFailed(new LoginErrorMsg(1, msg));
    }

    @Override
    public void onLogout() {
        listener.onLogoutLogin();
    }

    @Override
    public void onExit() {
        // The exit answer carries an empty message.
        listener.onExit("");
    }

    @Override
    public void onPaySuccess(ChannelPayResult result) {
        // Only the order id from the channel's result reaches the game.
        listener.onPaySuccessCallback(new PaySuccessInfo(result.getOrderId()));
    }

    @Override
    public void onPayFailure(String code, String msg) {
        // code and msg pass through unchanged as strings.
        listener.onPayFaildCallback(new PayFaildInfo(code, msg));
    }
}
