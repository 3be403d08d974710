/*
 * Adapts UCGameSdk to the ChannelBaseProxy interface. Host calls for init, login, role sync, pay,
 * logout and exit go out to UCGameSdk.defaultSdk(). Their results come back as events on two
 * SDKEventReceiver fields, which forward them to the ICallBack2Manager stored by setCallback.
 * setCallback must run before any event arrives, because every handler with a body uses mCallback.
 * The Activity kept in mContext by init and doLogin is reused by syncInfo and logoutLogin, and the
 * ChannelPayBean kept by showPay is read back when a pay event fires. onDestroy unregisters and
 * drops both receivers.
 */
package com.lanritra.jiuyou;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.telmevia.sdk.base.base.ChannelBaseProxy;
import com.telmevia.sdk.base.bean.ChannelLoginResult;
import com.telmevia.sdk.base.bean.ChannelPayBean;
import com.telmevia.sdk.base.bean.ChannelPayResult;
import com.telmevia.sdk.base.bean.ChannelRoleInfo;
import com.telmevia.sdk.base.inter.ICallBack2Manager;
import com.telmevia.sdk.base.util.gson.Gson;
import com.telmevia.sdk.manager.util.FileAssetsConfig;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class ChannelImp extends ChannelBaseProxy {

    @Override
    public void switchAccount(Activity activity) {
        super.switchAccount(activity);
        // After the base handling, the host is told of a logout, so to the host an account switch
        // looks like a logout; the account-switch event handler does the same.
        mCallback.onLogout();
    }

    private String appId;
    private String appKey;
    /**
     * Set only by setCallback and null until then, so an SDK event handled before that call would
     * throw NullPointerException.
     */
    private ICallBack2Manager mCallback;
    /**
     * Pay request from the most recent showPay. The pay event handlers copy its order, role,
     * server and goods fields into the result, so a second showPay before the first finishes
     * replaces what the first result will report.
     */
    ChannelPayBean mPayBean;
    public final static String TAG = "CHANNEL_GUOPAN";

    private Activity mContext;//一般情况下需要保存一个活动的上下文供登录退出等sdk核心调用，需要可以自行保存

    @Override
    public void setCallback(ICallBack2Manager callback) {//请查找Channel需要设置为全局,如果是内部类或局部变量会被回收
        this.mCallback = callback;
    }

    @Override
    public void init(Activity activity, Map<String, String> dataMap) {
        Log.d(TAG, String.format("sdk 初始化调用 param = %s", mGson.toJson(dataMap)));
        mContext = activity;
        // appId is echoed back to the host in the init-success handler; a map without an APPID key
        // leaves it null.
        appId = dataMap.get("APPID");

        ParamInfo gameParamInfo = new ParamInfo();
        // The game id comes from the assets config read through FileAssetsConfig, not from
        // dataMap.
        gameParamInfo.setGameId(FileAssetsConfig.getIntConfig(activity, "gameId"));
        gameParamInfo.setOrientation(UCOrientation.PORTRAIT);

        SDKParams params = new SDKParams();
        params.put("gameParams", gameParamInfo);
        //游戏内无读写权限申请则需要增加该参数
        params.put("game_had_request_permission", false);
        // A missing-activity failure is only printed, and the method still goes on to register
        // both receivers below.
        try {
            UCGameSdk.defaultSdk().initSdk(activity, params);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
        // Both receivers are registered on every init call; onDestroy holds the matching
        // unregister calls.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(receiver);
        UCGameSdk.defaultSdk().registerSDKEventReceiver(payReceiver);
    }

    @Override
    public void doLogin(Activity activity) {//一般用到的上下文全局保存
        try {
            mContext = activity;
            // The login result is not returned here. It arrives later as an event on receiver,
            // whose handlers report success or failure to mCallback.
            UCGameSdk.defaultSdk().login(activity, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }


    long time = System.currentTimeMillis();
    String nowTimeStamp = String.valueOf(time / 1000);

    @Override
    public void syncInfo(ChannelRoleInfo channelRoleInfo) {
//        用的全局上下文调用所以不需要在传上下文
        System.out.println("角色信息====" + new Gson().toJson(channelRoleInfo));
        // Uses the stored mContext rather than an argument, so init or doLogin must already have
        // run.
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("roleId", channelRoleInfo.getRoleId());
        sdkParams.put("roleName", channelRoleInfo.getRoleName());
        sdkParams.put("roleLevel", channelRoleInfo.getLevel());
        sdkParams.put("roleCTime", channelRoleInfo.getCreateTime());
        sdkParams.put("zoneId", channelRoleInfo.getServiceId());
        sdkParams.put("zoneName", channelRoleInfo.getServiceName());
        try {
            // Every exception is caught and printed, so a failed submit sends nothing back to the
            // host.
            UCGameSdk.defaultSdk().submitRoleData(mContext, sdkParams);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * mPayBean is stored before the request is built so the pay event handlers can later build the
     * result from it.
     */
    @Override
    public void showPay(Activity activity, ChannelPayBean channelPayBean) {
//      跳转页面前记得把支付参数传过来
        mPayBean = channelPayBean;
        SDKParams sdkParams = new SDKParams();
        // The server notification address is fixed here, not taken from the pay bean.
        sdkParams.put("notifyUrl", "https://api.example/api/mix/syntonyOrder/jiuyou");//通知地址
        sdkParams.put("amount", channelPayBean.getMoney());
        sdkParams.put("cpOrderId", channelPayBean.getCpOrderId());
        // accountId is filled from the bean's channelOther field.
        sdkParams.put("accountId", channelPayBean.getChannelOther());
        sdkParams.put("signType", "MD5");
        // The signature is computed outside this class and passed through unchanged; signType
        // tells the SDK how it was made.
        sdkParams.put("sign", channelPayBean.getSignature());
        try {
            // The outcome is delivered to payReceiver, not returned. If pay throws, the exception
            // is only printed and neither pay callback fires.
            UCGameSdk.defaultSdk().pay(activity, sdkParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void logoutLogin() {
        try {
            // Uses the stored mContext. Confirmation comes back through the receiver's
            // logout-success handler, which calls onLogout.
            UCGameSdk.defaultSdk().logout(mContext, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void exitLogin(Activity activity) {
        try {
            // Exit completion is reported by an event to receiver, whose onExit handler calls
            // mCallback.onExit.
            UCGameSdk.defaultSdk().exit(activity, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void syncUserId(String s) {

    }


    SDKEventReceiver receiver = new SDKEventReceiver() {
        @Subscribe(event = 1)
        private void onInitSucc() {
            // Reports the APPID read in init, so init must have stored it before this handler
            // runs.
            mCallback.onInitSuccess(appId);
        }

        @Subscribe(event = 2)
        private void onInitFailed(String msg) {
        }

        @Subscribe(event = 4)
        private void onLoginSucc(String msg) {
            // The token handed to the host is a fresh random digit string from getToken, and the
            // user id is the event's message string.
            String token = getToken();
            ChannelLoginResult channelLoginResult = new ChannelLoginResult().setUserId(msg).setToken(token);
            mCallback.onLoginSuccess(channelLoginResult);
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String msg) {
            // The failure message is dropped, and the host always gets the fixed code "-1".
            mCallback.onLoginFail("-1");
        }

        @Subscribe(event = 13)
        private void onLogoutSucc() {
            mCallback.onLogout();
        }

        @Subscribe(event = 14)
        private void onLogoutFailed() {
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String msg) {
        }

        @Subscribe(event = 15)
        private void onExit(String msg) {
            mCallback.onExit();
        }

        @Subscribe(event = 23)
        private void onAccountSwitchRequest(String msg) {
            // An account-switch request is reported as a plain logout, matching switchAccount.
            mCallback.onLogout();
        }
    };


    /**
     * Kept separate from receiver and registered alongside it. Both handlers need mPayBean, which
     * showPay sets.
     */
    SDKEventReceiver payReceiver = new SDKEventReceiver() {
        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo orderInfo) {
            // Every result field comes from the stored pay bean, not from orderInfo, so the result
            // describes the request as showPay sent it.
            ChannelPayResult channelPayResult = new ChannelPayResult()
                    .setOrderId(mPayBean.getCpOrderId())
                    .setRoleId(mPayBean.getRoleId())
                    .setServiceId(mPayBean.getServiceId())
                    .setGoodName(mPayBean.getGoodName())
                    .setGoodDesc(mPayBean.getGoodDesc());
            mCallback.onPaySuccess(channelPayResult);
        }

        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo orderInfo) {
            System.out.println("orderInfo====" + orderInfo.getPayWayName());
            // Closing the pay page is reported to the host as a failure with a fixed code and
            // message.
            mCallback.onPayFailure("失败-1", "支付失败");
            Log.i(TAG, "页面关闭");
        }
    };

    // 生成21位随机数字串作为登录token
    private String getToken() {
        Random random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        // i runs from 0 through 20 inclusive, giving 21 passes. Each nextInt(10) adds one digit
        // from 0 to 9, and a leading 0 is kept because the value is built as text, for example
        // "042…".
        for (int i = 0; i <= 20; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }



    /**************全局事件**********************/
    @Override
    public void onCreate(Activity activity) {
        // This hook and the lifecycle hooks after it only log the call, except onDestroy, which
        // releases the SDK receivers.
        Log.d(TAG, String.format("onCreate call context = %s", activity));
    }

    @Override
    public void onResume(Activity activity) {
        Log.d(TAG, String.format("onResume call context = %s", activity));

    }

    @Override
    public void onPause(Activity activity) {
        Log.d(TAG, String.format("onPause call context = %s", activity));
    }

    @Override
    public void onStart(Activity activity) {
        Log.d(TAG, String.format("onStart call context = %s", activity));
    }

    @Override
    public void onRestart(Activity activity) {
        Log.d(TAG, String.format("onRestart call context = %s", activity));
    }

    @Override
    public void onStop(Activity activity) {
        Log.d(TAG, String.format("onStop call context = %s", activity));
    }

    @Override
    public void onDestroy(Activity activity) {
        // These calls mirror the two registrations in init. Nulling the fields afterwards drops
        // this object's own references to the handlers.
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(receiver);
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(payReceiver);
        receiver = null;
        payReceiver = null;
        Log.d(TAG, String.format("onDestroy call context = %s", activity));
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, String.format("onNewIntent call context = %s", activity));

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, String.format("onActivityResult call context = %s", activity));

    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        Log.d(TAG, String.format("onConfigurationChanged call configuration = %s", newConfig));
    }

    /**
     * The window-focus, application attach and application create hooks do no SDK work.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void appAttachBaseContext(Application context, Context base) {

    }

    @Override
    public void appOnCreate(Application context) {

    }

    //签名 map排序
    private static String sign(Map<String, String> map, String appKey) {
        // 对map按key进行升序排列
        Map<String, String> sortedMap = new TreeMap<>(map);
        StringBuilder sb = new StringBuilder(1024);
        for (Map.Entry<String, String> entry : sortedMap.entrySet()) {
            if (!"sign".equals(entry.getKey()) && !"signType".equals(entry.getKey()) && entry.getValue() != null) {
                sb.append(entry.getKey()).append("=").append(entry.getValue());
            }
        }
        sb.append(appKey);
        String signSrc = sb.toString().replaceAll("&", "");
        return MD5Util.md5(signSrc).toLowerCase();
    }

    @Override
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onBackPressed(Activity context) {

    }

    /**
     * 显示悬浮工具框，渠道没有提供悬浮框，不做处理
     */
    @Override
    public void showFloatView(Activity context) {
    }

    /**
     * 移除悬浮框，渠道没有提供悬浮框，不做处理
     */
    @Override
    public void removeFloatView() {
    }

}
