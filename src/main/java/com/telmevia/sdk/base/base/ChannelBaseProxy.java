/*
 * YYHSDK calls setCallback first and init second. After that it forwards each game call, and each
 * Activity or Application lifecycle event, to the method of the same name with the arguments it
 * received.
 */
package com.telmevia.sdk.base.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.telmevia.sdk.base.bean.ChannelPayBean;
import com.telmevia.sdk.base.bean.ChannelRoleInfo;
import com.telmevia.sdk.base.inter.ICallBack2Manager;
import com.telmevia.sdk.base.util.gson.Gson;

import java.util.Map;

/**
 * One channel's SDK, driven by YYHSDK. The channel answers through the ICallBack2Manager that
 * setCallback hands it.
 */
public abstract class ChannelBaseProxy {
    /**
     * Each channel instance gets one Gson wrapper, which subclasses use to turn objects into JSON
     * text.
     */
    protected Gson mGson = new Gson();

    public abstract void setCallback(ICallBack2Manager callback);

    /**
     * dataMap is the SDK's whole asset config, so it holds the "channel" class name alongside the
     * channel's own keys.
     */
    public abstract void init(Activity activity, Map<String, String> dataMap);

    public abstract void doLogin(Activity activity);

    public abstract void syncInfo(ChannelRoleInfo channelRoleInfo);

    /**
     * channelOther carries the user id of the channel's last successful login, or null before one.
     */
    public abstract void showPay(Activity activity, ChannelPayBean channelPayBean);

    public abstract void logoutLogin();

    public abstract void exitLogin(Activity activity);

    public abstract void syncUserId(String userId);

    /**
     * This is a no-op by default, so a subclass overrides it only if it supports switching
     * accounts.
     */
    public void switchAccount(Activity activity) {
    }

    public abstract void onCreate(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onConfigurationChanged(Application application, Configuration newConfig);

    public abstract void onWindowFocusChanged(boolean hasFocus);

    /**
     * YYHSDK skips these hooks when no channel is registered yet, so a channel sees them only if
     * it was registered earlier.
     */
    public abstract void appAttachBaseContext(Application application, Context base);

    public abstract void appOnCreate(Application application);

    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public abstract void onBackPressed(Activity activity);

    public abstract void showFloatView(Activity activity);

    public abstract void removeFloatView();
}
