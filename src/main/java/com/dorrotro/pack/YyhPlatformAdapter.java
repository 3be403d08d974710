/*
 * Connects the game's requests (login, logout, pay, role data, quit) to YYHSDK, and sends SDK
 * events back to the game through static QYGProxy callbacks. attachActivity must run first: it
 * stores the activity, forwards onCreate to the SDK, builds the event listener and starts SDK
 * init. Init completion is a handshake between two sides. The SDK's onInitSuccess and the game's
 * initSdk(String) may arrive in either order, and whichever comes second sends onInitSDKResult(0).
 * Login results go to the game as JSON strings, while payment outcomes are only logged. The
 * activity lifecycle calls are forwarded to the SDK with the stored activity.
 */
package com.dorrotro.pack;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.meldeNix.GameActivity;
import com.meldeNix.QYGProxy;
import com.meldeNix.SdkPlatform;
import com.telmevia.sdk.YYHSDK;
import com.telmevia.sdk.interf.SDKEventListener;
import com.telmevia.sdk.services.bean.CreatOrderInfo;
import com.telmevia.sdk.services.bean.LoginErrorMsg;
import com.telmevia.sdk.services.bean.LogincallBack;
import com.telmevia.sdk.services.bean.PayFaildInfo;
import com.telmevia.sdk.services.bean.PaySuccessInfo;
import com.telmevia.sdk.services.bean.YYHOrderInfo;
import com.telmevia.sdk.services.bean.YYHRoleInfo;

import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.json.JSONException;
import org.json.JSONObject;

public class YyhPlatformAdapter implements SdkPlatform {

    /**
     * Set only by attachActivity; every SDK call and UI post below uses it, so attachActivity must
     * come before any other method.
     */
    private GameActivity activity;
    /**
     * userId and token start empty and are overwritten on each successful login; they are read
     * only to build the login JSON.
     */
    private String userId = "";
    private String token = "";
    /**
     * Built in createEventListener and handed to the SDK on each init; null until attachActivity
     * runs.
     */
    private SDKEventListener eventListener;
    /**
     * sdkInitialized is set by the SDK's init callback and initRequested by the game's
     * initSdk(String); together they decide which side sends the init result.
     */
    private boolean sdkInitialized = false;
    private boolean initRequested = false;

    // 返回true表示已经初始化完成
    @Override
    public boolean canChangeOrientation() {
        // Stays false until onInitSuccess, including after an init failure, until a retry
        // succeeds.
        return sdkInitialized;
    }

    // 调用SDK初始化
    private void initSdk() {
        // Passes the same listener on every call, so a retry from the failure dialog reports
        // through the same callbacks.
        YYHSDK.getInstance().init(activity, eventListener);
    }

    // disptach key event
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of a back press is consumed; key repeats and the ACTION_UP
        // fall through with false, so holding back starts the exit flow once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            YYHSDK.getInstance().exitLogin(activity);
            return true;
        } else {
            return false;
        }
    }

    private void createEventListener() {
        eventListener = new SDKEventListener() {

            @Override
            public void onInitSuccess(String result, boolean isLogin) {
                Log.d("YYHPlatform", "initSDK result = " + result);
                // isLogin is ignored and only the flag is recorded; if the game has not asked yet,
                // initSdk(String) sends the result later when it sees this flag.
                sdkInitialized = true;

                // 游戏已请求初始化时，将initSDK成功的通知传递给cpp
                if (initRequested) {
                    // Posted to the UI thread so the window flag and the native notification run
                    // there, matching the path in initSdk(String).
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Keeps the screen awake for the rest of the session; 0 is the only
                            // init result code sent anywhere in this class.
                            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            QYGProxy.onInitSDKResult(0);
                        }
                    });
                }
            }

            @Override
            public void onSplashEnd() {
            }

            @Override
            public void onLoginSuccess(LogincallBack callBack) {
                Log.d("YYHPlatform", "login success");
                Log.d("YYHPlatform", "userId = " + callBack.getUserId());
                Log.d("YYHPlatform", "userName = " + callBack.getUserName());
                Log.d("YYHPlatform", "isAuthenticated = " + callBack.isAuthenticated());
                Log.d("YYHPlatform", "birthday = " + callBack.getBirthday());
                Log.d("YYHPlatform", "isAdult " + callBack.isAdult());
                // Stored before the JSON is built, so the userId and userToken fields match the
                // saved values.
                userId = callBack.getUserId();
                token = callBack.getToken();

                // 处理sdk登录成功的逻辑
                try {
                    // Success payload: code 0, the SDK user's id, name and token, and a fixed
                    // createTs of "000".
                    JSONObject ret = new JSONObject();
                    ret.put("code", 0);
                    ret.put("msg", "登录成功");
                    ret.put("userId", userId);
                    ret.put("userName", callBack.getUserName());
                    ret.put("userToken", token);
                    ret.put("createTs", "000");
                    QYGProxy.onLoginResult(ret.toString());
                    // The float view is shown only after the result is sent; if a JSONException
                    // occurs, the game gets no login result and no float view appears.
                    YYHSDK.getInstance().showFloatView(activity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoginFailed(LoginErrorMsg errorMsg) {
                // 处理登录失败的逻辑
                Log.d("YYHPlatform", "login fail");
                Log.d("YYHPlatform", "errCode = " + errorMsg.getCode());
                Log.d("YYHPlatform", "errMsg = " + errorMsg.getErrorMsg());

                // 通知Cpp登录失败
                try {
                    // Failure payload carries only code 1 and the SDK's message, with no user
                    // fields.
                    JSONObject ret = new JSONObject();
                    ret.put("code", 1);
                    ret.put("msg", errorMsg.getErrorMsg());
                    QYGProxy.onLoginResult(ret.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSwitchAccountSuccess(LogincallBack callBack) {
            }

            // Payment outcomes are only logged; neither pay callback reports anything to the game.
            @Override
            public void onPaySuccessCallback(PaySuccessInfo info) {
                // 处理支付成功的逻辑
                Log.d("YYHPlatform", "pay success , orderId = " + info.orderId);
            }

            @Override
            public void onPayFaildCallback(PayFaildInfo info) {
                // 处理支付失败的逻辑
                Log.d("YYHPlatform", "pay fail , orderId = " + info.getCode() + " errMgs: " + info.getMsg());
            }

            @Override
            public void onLogoutLogin() {
                // 处理账号注销的逻辑
                Log.d("YYHPlatform", "logout success");

                // 通知Cpp注销账号完成
                QYGProxy.onLogoutResult(0);
            }

            @Override
            public void onGameSwitchAccount() {
                // 处理游戏切换账号的逻辑
                Log.d("YYHPlatform", "switch account success");
                // An account switch from the SDK reaches the game exactly like a logout, with code
                // 0.
                QYGProxy.onLogoutResult(0);
            }

            // The only place the activity is finished; quitGame and the back-key handlers only ask
            // the SDK, through exitLogin.
            @Override
            public void onExit(String msg) {
                // 处理退出游戏的逻辑
                activity.finish();
            }

            @Override
            public void onInitFaild(String msg) {
                Log.d("YYHPlatform", "initSDK failed, result = " + msg);
                // The dialog is built on the UI thread; sdkInitialized stays false, so any
                // initSdk(String) call in the meantime only sets initRequested.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        alertDialogBuilder.setTitle("初始化失败");
                        alertDialogBuilder.setMessage("初始化失败, 请稍候再试！");
                        // The positive button, labelled cancel, only closes the dialog; the game
                        // gets no init result and keeps waiting.
                        alertDialogBuilder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        // Retry re-runs SDK init with the existing listener, so a success then
                        // goes through onInitSuccess as usual.
                        alertDialogBuilder.setNegativeButton("重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                initSdk();
                            }
                        });
                        // Cancelable, so a back press closes it with the same effect as the cancel
                        // button.
                        alertDialogBuilder.setCancelable(true);
                        alertDialogBuilder.show();
                    }
                });
            }

            @Override
            public void onCancleExit(String msg) {
                // 处理取消退出游戏的逻辑
            }

            @Override
            public void onCreatedOrder(CreatOrderInfo info) {
                // 创建订单回调
            }

        };
    }

    @Override
    public String getOtherInfo(String label) {
        // Always "0", whatever label holds.
        return "0";
    }

    @Override
    public void openAccountCenter(String param) {
    }

    @Override
    public void share(String param) {
        try {
            // The parsed object is discarded: the call only prints a stack trace when param isn't
            // valid JSON, and shares nothing.
            new JSONObject(param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 游戏请求初始化SDK：SDK已初始化则立即通知cpp，否则在初始化成功后通知
     */
    @Override
    public void initSdk(final String params) {
        // Two orders are possible. If the SDK finished first, sdkInitialized is true and the
        // result is sent here at once. If the game asks first, only initRequested is set and
        // onInitSuccess sends the result later. params is not read.
        if (sdkInitialized) {
            Log.d("YYHPlatform", "游戏初始化成功 initSDK");
            // Already on the UI thread: QYGProxy.sdkInit posts this call there.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            QYGProxy.onInitSDKResult(0);
        } else {
            initRequested = true;
        }
    }

    @Override
    public void setPayCbUrl(String url) {
    }

    /**
     * 请求支付 price100: 价格（分） storeId: 商品id prdName: 产品名字 prdDesc: 产品描述
     * extInfo: 透传参数 roleId: 角色id svrId: 区域id svrName: 区域名称 roleName: 角色昵称
     * roleLv: 角色等级 roleVip: 角色vip等级
     */
    @Override
    public void pay(String payInfo) {
        // 执行支付逻辑
        try {
            Log.d("YYHPlatform", "payInfo:" + payInfo);
            // Every key read below is required: a missing or mistyped one throws JSONException,
            // and the catch only prints it, so no payment dialog opens.
            JSONObject data = new JSONObject(payInfo);
            String prdDesc = data.getString("prdDesc");
            String prdName = data.getString("prdName");
            String extInfo = data.getString("extInfo");
            String goodsId = data.getString("storeId");
            int price = data.getInt("price100");
            // Integer division turns the amount in fen into whole yuan and drops the remainder;
            // for example, price100 650 gives 6, and 99 gives 0.
            price = price / 100;
            String svrId = data.getString("svrId");
            String svrName = data.getString("svrName");
            String roleId = data.getString("roleId");
            String roleName = data.getString("roleName");
            String roleLv = data.getString("roleLv");
            int roleVip = data.getInt("roleVip");
            // The SDK order takes every value as a string, so the int price and roleVip are
            // concatenated with an empty string.
            YYHOrderInfo orderInfo = new YYHOrderInfo();
            orderInfo.setLevel(roleLv);
            orderInfo.setGoodsId(goodsId);
            orderInfo.setGoodsDes(prdDesc);
            orderInfo.setPrice(price + "");
            orderInfo.setGoodsName(prdName);
            orderInfo.setServerId(svrId);
            orderInfo.setServerName(svrName);
            orderInfo.setRoleId(roleId);
            orderInfo.setRoleName(roleName);
            orderInfo.setVip(roleVip + "");
            // extInfo travels as the order's remark, which is the pass-through field named in the
            // doc comment.
            orderInfo.setRemark(extInfo);
            // The order id is the current time in milliseconds, written as text.
            orderInfo.setCpOrderId("" + System.currentTimeMillis());
            YYHSDK.getInstance().showPay(activity, orderInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用渠道的接口 flag: "switchAccount", "contact", "survey", "gift", "agreeProtocol",
     * "ownRoleSvr"; param: 其余参数
     */
    @Override
    public void commonFunc(String data) {
        try {
            JSONObject cmd = new JSONObject(data);
            // Both flag and param must be present, or JSONException is thrown; param's value is
            // read and then discarded.
            String flag = cmd.getString("flag");
            cmd.getString("param");

            // No case takes any action, and unlisted flags fall through silently, so even a valid
            // command has no effect.
            switch (flag) {
                case "contact":
                    break;
                case "survey":
                    break;
                case "gift":
                    break;
                case "switchAccount":
                    break;
                case "agreeProtocol":
                    break;
                case "ownRoleSvr":
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 角色数据提交 submitFlag: "createRole":创建角色 "login":游戏登陆
     * "levelUp":游戏升级 "logout":游戏登出 "exitGame":游戏退出
     */
    @Override
    public void submitPlayerData(String data) {
        try {
            Log.d("YYHPlatform", "submitdata => " + data);
            // All ten role keys are required; if one is missing, the exception is thrown before
            // submitFlag is read, so nothing is synced.
            JSONObject loginRoleInfo = new JSONObject(data);
            String roleId = loginRoleInfo.getString("roleId");
            String roleName = loginRoleInfo.getString("roleName");
            String roleLv = loginRoleInfo.getString("roleLv");
            int roleVip = loginRoleInfo.getInt("roleVip");
            String svrId = loginRoleInfo.getString("svrId");
            String svrName = loginRoleInfo.getString("svrName");
            String svrUnion = loginRoleInfo.getString("unionName");
            int crtRoleTs = loginRoleInfo.getInt("createTm");
            int battleFc = loginRoleInfo.getInt("power");
            int balance = loginRoleInfo.getInt("money");
            YYHRoleInfo roleInfo = new YYHRoleInfo();
            roleInfo.setServerId(svrId);
            roleInfo.setServerName(svrName);
            roleInfo.setRoleName(roleName);
            roleInfo.setRoleId(roleId);
            // An empty union name is sent as the placeholder "无" instead of an empty string.
            if (svrUnion.isEmpty()) {
                roleInfo.setPartyName("无");
            } else {
                roleInfo.setPartyName(svrUnion);
            }
            roleInfo.setGameRoleLevel(roleLv);
            // The experience field is filled from the money value.
            roleInfo.setExperience("" + balance);
            roleInfo.setRoleCreateTime(crtRoleTs);
            roleInfo.setVipLevel(roleVip);
            roleInfo.setGameRolePower(battleFc);
            roleInfo.setAttach("");

            // Flag to type: createRole gives 1, login 2, levelUp 3, and exitGame and logout both
            // give 4; any other flag keeps 0.
            String submitFlag = loginRoleInfo.getString("submitFlag");
            int reType = 0;
            switch (submitFlag) {
                case "createRole":
                    reType = 1;
                    break;
                case "login":
                    reType = 2;
                    break;
                case "exitGame":
                    reType = 4;
                    break;
                case "logout":
                    reType = 4;
                    break;
                case "levelUp":
                    reType = 3;
                    break;
            }

            // Only a recognised flag reaches syncInfo; for example, submitFlag "chat" leaves
            // reType at 0, and the role data is dropped.
            if (reType > 0) {
                roleInfo.setType("" + reType);
                YYHSDK.getInstance().syncInfo(roleInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出应用
     */
    @Override
    public void quitGame() {
        // Only asks the SDK to run its exit flow; the activity itself is finished in the
        // listener's onExit.
        YYHSDK.getInstance().exitLogin(activity);
    }

    /**
     * 登出（返回到登陆界面）
     */
    @Override
    public void logout(String data) {
        // 处理点击切换账号的逻辑，登出账号
        Log.d("YYHPlatform", "游戏内点击切换账号");
        // data is not read; news of a finished logout reaches the game only through the listener's
        // onLogoutLogin.
        YYHSDK.getInstance().logoutLogin(activity);
    }

    /**
     * 打开登陆窗口
     */
    @Override
    public void login(String data) {
        // 调用登录接口，弹出SDK登录窗口
        YYHSDK.getInstance().doLogin(activity);
    }

    /**
     * 处理返回键
     */
    @Override
    public void handleBack(String data) {
        // data is not read; the back press is handed entirely to the SDK.
        YYHSDK.getInstance().onBackPressed(activity);
    }

    /**
     * 传递activity对象
     */
    @Override
    public void attachActivity(GameActivity activity) {
        // Order matters: the activity must be stored before the SDK calls that take it, and the
        // listener must exist before initSdk() passes it on, or the SDK would receive null.
        this.activity = activity;

        // 设置是否支持返回键进行游戏处理或者游戏中心进行处理
        Cocos2dxLocalStorage.setItem("support_back", "false");
        Cocos2dxLocalStorage.setItem("support_account_center", "false");

        YYHSDK.getInstance().onCreate(activity);
        createEventListener();
        initSdk();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This and the lifecycle methods below forward to the SDK with the stored activity, so
        // attachActivity must have run first.
        Log.d("YYHPlatform", "onActivityResult");
        YYHSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        Log.d("YYHPlatform", "onDestroy");
        YYHSDK.getInstance().onDestroy(activity);
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        Log.d("YYHPlatform", "onKeyDown, keyCode = " + keyCode);
        // Unlike dispatchKeyEvent, this checks neither the action nor the repeat count, so every
        // back-key event that reaches it calls quitGame.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Log.d("YYHPlatform", "onKeyDown, KEYCODE_BACK = " + keyCode);
            quitGame();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        YYHSDK.getInstance().onNewIntent(activity, intent);
    }

    @Override
    public void onPause() {
        Log.d("YYHPlatform", "onPause");
        YYHSDK.getInstance().onPause(activity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        YYHSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        Log.d("YYHPlatform", "onRestart");
        YYHSDK.getInstance().onRestart(activity);
    }

    @Override
    public void onResume() {
        Log.d("YYHPlatform", "onResume");
        YYHSDK.getInstance().onResume(activity);
    }

    @Override
    public void onStart() {
        Log.d("YYHPlatform", "onStart");
        YYHSDK.getInstance().onStart(activity);
    }

    @Override
    public void onStop() {
        Log.d("YYHPlatform", "onStop");
        YYHSDK.getInstance().onStop(activity);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The only forwarded callback that passes no activity.
        YYHSDK.getInstance().onWindowFocusChanged(hasFocus);
    }
}
