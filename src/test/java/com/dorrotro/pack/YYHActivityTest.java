/*
 * Drives the whole app through Robolectric. Each test starts YYHActivity with its application,
 * calls the script-facing QYGProxy entry points or raises UCGameSdk events, and drains the main
 * looper. It then checks the replies logged under the script bridge's tag, other logged lines,
 * local storage and the activity's state. YYHChannelFactory's private channel field is read or
 * replaced by reflection, either to remove the channel or to put a Mockito spy in its place.
 */
package com.dorrotro.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.DorsaZo.DorsaZo;
import com.lanritra.jiuyou.ChannelImp;
import com.meldeNix.QYGProxy;
import com.telmevia.sdk.YYHChannelFactory;
import com.telmevia.sdk.base.base.ChannelBaseProxy;
import com.tencent.bugly.crashreport.CrashReport;

import cn.gundam.sdk.shell.open.OrderInfo;
import cn.uc.gamesdk.UCGameSdk;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Each job of the app, run as the app runs it: Robolectric creates YYHApplication and YYHActivity
 * from the manifest, the script side calls QYGProxy, and the channel SDK's stand-in answers.
 */
@RunWith(RobolectricTestRunner.class)
public class YYHActivityTest {
    /**
     * The role JSON is left open after money, so each test appends its own submitFlag and closing
     * brace.
     */
    private static final String ROLE = "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLv\":\"12\",\"roleVip\":3,"
            + "\"svrId\":\"s7\",\"svrName\":\"Zone 7\",\"unionName\":\"\",\"createTm\":1700000000,\"power\":900,\"money\":50,";
    /**
     * A complete order JSON; its price100 of 650 is expected to reach the SDK as amount=6.
     */
    private static final String ORDER = "{\"prdDesc\":\"60 gems\",\"prdName\":\"Gems\",\"extInfo\":\"x\",\"storeId\":\"g60\","
            + "\"price100\":650,\"svrId\":\"s7\",\"svrName\":\"Zone 7\",\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLv\":\"12\",\"roleVip\":3}";

    /**
     * Set by start and used by destroy to finish the lifecycle after each test.
     */
    private ActivityController<YYHActivity> controller;
    private YYHActivity activity;

    /** App start, as the launcher starts it: created, started and resumed. */
    private void start() {
        // setup takes the activity through create, start, resume and visible, as the launcher
        // would.
        controller = Robolectric.buildActivity(YYHActivity.class).setup();
        activity = controller.get();
        // Runs the work the app queued on the main looper during startup.
        idle();
    }

    @After
    public void destroy() {
        // Tests that already destroyed the activity are skipped, so it is never destroyed twice.
        if (activity != null && !activity.isDestroyed()) controller.pause().stop().destroy();
    }

    private static void idle() {
        // Queued main-thread work runs only when this drains the looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    /** What reached the script bridge. */
    private static List<String> bridge() {
        // The test reads replies from the log lines under the bridge's TAG.
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    /** The argument of the one reply under name that reached the script bridge. */
    private static String reply(String name) {
        // Replies are expected in the form cc.nativeSDK.native2CCB("name",arg); so cutting off the
        // head and the trailing ");" leaves arg. For example, native2CCB("onSdkInit",{"code":0});
        // yields {"code":0}.
        String head = "cc.nativeSDK.native2CCB(\"" + name + "\",";
        String found = null;
        for (String script : bridge()) {
            if (script.startsWith(head)) {
                // A second match fails the test, so a reply sent twice is caught.
                assertNull("one " + name + " only: " + bridge(), found);
                found = script.substring(head.length(), script.length() - 2);
            }
        }
        assertNotNull("no " + name + " in " + bridge(), found);
        return found;
    }

    /**
     * Returns the first message under tag that starts with head, or null when none does.
     */
    private static String logged(String tag, String head) {
        for (String message : logs(tag)) {
            if (message.startsWith(head)) return message;
        }
        return null;
    }

    private static Field channelField() throws Exception {
        // Uses reflection on the factory's private field, so tests can clear it or put a spy in
        // its place.
        Field field = YYHChannelFactory.class.getDeclaredField("channel");
        field.setAccessible(true);
        return field;
    }

    /**
     * Startup is expected to register ChannelImp, call its create, start and resume hooks, and
     * write five local storage keys. It should also put a Cocos2dxGLSurfaceView first in the
     * content view and init the channel SDK with gameId 100001.
     */
    @Test
    public void appStartCreatesChannelStoresKeysAndInitsSdk() {
        start();
        assertTrue(YYHChannelFactory.getInstance().getChannel() instanceof ChannelImp);
        for (String hook : new String[] {"onCreate", "onStart", "onResume"}) {
            assertNotNull(hook, logged(ChannelImp.TAG, hook + " call"));
        }
        assertEquals("1.0.0", Cocos2dxLocalStorage.getItem("SZAPP_VERSION"));
        assertEquals("jiuyou", Cocos2dxLocalStorage.getItem("KHPlatName"));
        assertEquals("com.lanritra.jiuyou", Cocos2dxLocalStorage.getItem("SZAPP_BUNDLE_NAME"));
        assertEquals("false", Cocos2dxLocalStorage.getItem("support_back"));
        assertEquals("false", Cocos2dxLocalStorage.getItem("support_account_center"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(logged(UCGameSdk.TAG, "initSdk").contains("gameId=100001"));
        assertTrue(activity.isResumed);
        assertEquals("initSDK result = 100001", logged("YYHPlatform", "initSDK result"));
    }

    /**
     * The platform config reply must be JSON whose platform field names this channel.
     */
    @Test
    public void platformConfigIsTheAssetText() throws Exception {
        start();
        assertEquals("jiuyou", new JSONObject(QYGProxy.nativeGetPlatCfg("android")).getString("platform"));
    }

    /**
     * After start the SDK is ready, so sdkInit is answered without any looper run.
     */
    @Test
    public void sdkInitAnswersAtOnceWhenTheSdkIsReady() {
        start();
        QYGProxy.sdkInit("{}");
        assertEquals("{\"code\":0}", reply("onSdkInit"));
    }

    @Test
    public void initFailureShowsDialogWhoseRetryInitsAndAnswersTheWaitingScript() throws Exception {
        Field field = channelField();
        Object channel = field.get(YYHChannelFactory.getInstance());
        // Clearing the channel before start makes YYHSDK.init answer onInitFaild.
        field.set(YYHChannelFactory.getInstance(), null);
        start();
        QYGProxy.sdkInit("{}");
        QYGProxy.changeOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        idle();
        // With init failed, the orientation request is expected to stay unapplied, and nothing
        // reaches the script.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        assertTrue(bridge().isEmpty());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The channel goes back before the retry, so the negative button's new init succeeds and
        // answers the sdkInit that was left waiting.
        field.set(YYHChannelFactory.getInstance(), channel);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("{\"code\":0}", reply("onSdkInit"));
        int flags = activity.getWindow().getAttributes().flags;
        // The retried init is also expected to keep the screen on.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void loginAnswersWithChannelUserAndToken() throws Exception {
        start();
        // A Mockito spy forwards calls to the real channel while recording them.
        ChannelBaseProxy channel = spy(YYHChannelFactory.getInstance().getChannel());
        channelField().set(YYHChannelFactory.getInstance(), channel);
        QYGProxy.sdkLogin("");
        idle();
        JSONObject login = new JSONObject(reply("onSdkLogin"));
        assertEquals(0, login.getInt("code"));
        assertFalse(login.getString("userId").isEmpty());
        // The token is expected to be exactly 21 digits, and createTs the text "000".
        assertTrue(login.getString("userToken").matches("[0-9]{21}"));
        assertEquals("000", login.getString("createTs"));
        // A successful login is expected to show the float view.
        verify(channel).showFloatView(activity);
    }

    @Test
    public void failedLoginAnswersCodeOneWithTheMessage() throws Exception {
        start();
        // Raising event 5 from the SDK is expected to give a code-1 login reply with no userId,
        // whose msg is "-1" rather than the event's text.
        UCGameSdk.defaultSdk().sendEvent(5, "cancelled");
        idle();
        JSONObject login = new JSONObject(reply("onSdkLogin"));
        assertEquals(1, login.getInt("code"));
        assertEquals("-1", login.getString("msg"));
        assertFalse(login.has("userId"));
    }

    @Test
    public void logoutAndAccountSwitchAnswerLogout() throws Exception {
        start();
        QYGProxy.sdkLogout("");
        idle();
        assertEquals(0, new JSONObject(reply("onSdkLogout")).getInt("code"));
        // Clearing the log lets reply find the second onSdkLogout on its own; otherwise the
        // one-only check would fail.
        ShadowLog.clear();
        // Event 23 is expected to produce the same logout reply.
        UCGameSdk.defaultSdk().sendEvent(23, "");
        idle();
        assertEquals(0, new JSONObject(reply("onSdkLogout")).getInt("code"));
    }

    @Test
    public void roleDataReachesTheChannelSdkForEachFlag() {
        start();
        for (String flag : new String[] {"createRole", "login", "levelUp", "logout", "exitGame"}) {
            // The log is cleared each round, so logged finds this flag's submitRoleData line and
            // not an earlier one.
            ShadowLog.clear();
            QYGProxy.sdkSubmit(ROLE + "\"submitFlag\":\"" + flag + "\"}");
            String submitted = logged(UCGameSdk.TAG, "submitRoleData");
            assertNotNull(flag, submitted);
            // The expected mapping is roleLv to roleLevel, svrId to zoneId, and svrName to
            // zoneName.
            for (String param : new String[] {"roleId=r1", "roleName=Hero", "roleLevel=12", "zoneId=s7", "zoneName=Zone 7"}) {
                assertTrue(flag + ": " + submitted, submitted.contains(param));
            }
        }
    }

    @Test
    public void roleDataWithAMissingFieldOrUnknownFlagSubmitsNothing() {
        start();
        // An unknown submitFlag, and below it a role without power, must both submit nothing.
        QYGProxy.sdkSubmit(ROLE + "\"submitFlag\":\"dance\"}");
        QYGProxy.sdkSubmit(ROLE.replace("\"power\":900,", "") + "\"submitFlag\":\"login\"}");
        assertNull(logged(UCGameSdk.TAG, "submitRoleData"));
    }

    @Test
    public void payGoesToTheChannelInWholeYuanAndItsUnpaidAnswerIsAFailure() throws Exception {
        start();
        // Logs in first so the pay line can be checked for the logged-in user id as accountId.
        QYGProxy.sdkLogin("");
        idle();
        String userId = new JSONObject(reply("onSdkLogin")).getString("userId");
        QYGProxy.sdkPay(ORDER);
        String pay = logged(UCGameSdk.TAG, "pay");
        // A price100 of 650 is expected to arrive as amount=6, not 6.5 or 7.
        assertTrue(pay, pay.contains("amount=6,") && pay.contains("accountId=" + userId + ","));
        // The cpOrderId sent to the SDK must be all digits.
        assertTrue(pay, pay.matches(".*cpOrderId=[0-9]+,.*"));
        idle();
        // Without a paid event, the pay is expected to end in the exact failure line asserted
        // here.
        assertEquals("pay fail , orderId = 失败-1 errMgs: 支付失败", logged("YYHPlatform", "pay "));
    }

    @Test
    public void paidOrderReachesThePaySuccessCallbackWithItsOrderId() {
        start();
        QYGProxy.sdkPay(ORDER);
        // Pulls the digits after cpOrderId= out of the pay line, to match them against the success
        // log.
        String orderId = logged(UCGameSdk.TAG, "pay").replaceAll(".*cpOrderId=([0-9]+),.*", "$1");
        ShadowLog.clear();
        // Event 7 with an OrderInfo is expected to report that same order as paid.
        UCGameSdk.defaultSdk().sendEvent(7, new OrderInfo("alipay"));
        idle();
        assertEquals("pay success , orderId = " + orderId, logged("YYHPlatform", "pay success"));
    }

    /**
     * Dropping storeId from the order must stop the pay before it reaches the SDK or the platform
     * log.
     */
    @Test
    public void payWithAMissingKeyOpensNoPay() {
        start();
        QYGProxy.sdkPay(ORDER.replace("\"storeId\":\"g60\",", ""));
        idle();
        assertNull(logged(UCGameSdk.TAG, "pay"));
        assertNull(logged("YYHPlatform", "pay "));
    }

    @Test
    public void quitFinishesTheActivityWhenTheSdkConfirms() {
        start();
        QYGProxy.sdkQuitGame("");
        // The quit is confirmed asynchronously, so the activity finishes only once the looper
        // runs.
        assertFalse(activity.isFinishing());
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyDownAsksExitOnceWhileKeyUpAndRepeatsPass() {
        start();
        // A back key-up and a repeated key-down (repeat count 1) are both expected to pass through
        // unhandled without asking to exit.
        assertFalse(QYGProxy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(QYGProxy.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1)));
        idle();
        assertFalse(activity.isFinishing());
        // A first key-down is consumed and, once the looper runs, finishes the activity.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheChannelAndDestroyUnregistersItsReceivers() throws Exception {
        start();
        ChannelBaseProxy channel = spy(YYHChannelFactory.getInstance().getChannel());
        channelField().set(YYHChannelFactory.getInstance(), channel);
        // Drives pause, stop, restart, start and resume through the real lifecycle, so each one
        // reaches the spy.
        controller.pause().stop().restart().resume();
        Intent intent = new Intent("next");
        controller.newIntent(intent);
        controller.windowFocusChanged(true);
        Intent request = new Intent("pick");
        activity.startActivityForResult(request, 5);
        shadowOf(activity).receiveResult(request, 2, intent);
        String[] permissions = {"android.permission.CAMERA"};
        int[] granted = {0};
        activity.onRequestPermissionsResult(3, permissions, granted);
        Configuration config = new Configuration();
        // Configuration changes go through the Application, not the activity.
        RuntimeEnvironment.getApplication().onConfigurationChanged(config);
        verify(channel).onPause(activity);
        verify(channel).onStop(activity);
        verify(channel).onRestart(activity);
        verify(channel).onStart(activity);
        verify(channel).onResume(activity);
        verify(channel).onNewIntent(activity, intent);
        verify(channel).onWindowFocusChanged(true);
        verify(channel).onActivityResult(activity, 5, 2, intent);
        verify(channel).onRequestPermissionsResult(activity, 3, permissions, granted);
        verify(channel).onConfigurationChanged(RuntimeEnvironment.getApplication(), config);

        controller.pause().stop().destroy();
        verify(channel).onDestroy(activity);
        // An SDK event raised after destroy must reach no script, as the test name expects of
        // unregistered receivers.
        UCGameSdk.defaultSdk().sendEvent(13, null);
        idle();
        assertTrue(bridge().isEmpty());
    }

    @Test
    public void repliesWhilePausedAreHeldThenDeliveredInOrderAtResume() {
        start();
        controller.pause();
        // Two replies are made while paused: none reaches the bridge until resume, and then logout
        // arrives before pay.
        QYGProxy.onLogoutResult(0);
        QYGProxy.onPayResult(1);
        assertTrue(bridge().isEmpty());
        controller.resume();
        assertEquals(2, bridge().size());
        assertTrue(bridge().get(0).startsWith("cc.nativeSDK.native2CCB(\"onSdkLogout\","));
        assertTrue(bridge().get(1).startsWith("cc.nativeSDK.native2CCB(\"onSdkPayResult\","));
    }

    @Test
    public void scriptMessagesKeepJsonAndQuoteOtherText() {
        start();
        // Each pair is an input and its expected script argument: valid JSON passes as is, any
        // other text is quoted, and U+2028 and U+2029 are escaped.
        String[][] cases = {
                {"{\"a\":1}", "{\"a\":1}"}, {"[1,true]", "[1,true]"}, {"42", "42"}, {"false", "false"},
                {"null", "null"}, {"hello", "\"hello\""}, {"{broken", "\"{broken\""}, {"a\u2028b\u2029", "\"a\\u2028b\\u2029\""}};
        for (String[] c : cases) {
            ShadowLog.clear();
            QYGProxy.callCCFunctionWithString("f", c[0]);
            assertEquals(c[0], "cc.nativeSDK.native2CCB(\"f\"," + c[1] + ");", bridge().get(0));
        }
        ShadowLog.clear();
        // A null message is expected as the bare literal null.
        QYGProxy.callCCFunctionWithString("f", null);
        assertEquals("cc.nativeSDK.native2CCB(\"f\",null);", bridge().get(0));
    }

    @Test
    public void reportsReachTheScriptOnceEach() throws Exception {
        start();
        QYGProxy.onPayResult(0);
        QYGProxy.onExitGameResult(0);
        QYGProxy.onAgreeProtocol("{\"ok\":true}");
        QYGProxy.onPlayerBind("{\"bound\":1}");
        QYGProxy.onPlayerInfoComplete("done");
        QYGProxy.onShareSuccess("[]");
        assertEquals(0, new JSONObject(reply("onSdkPayResult")).getInt("code"));
        assertEquals(0, new JSONObject(reply("onSdkExit")).getInt("code"));
        assertEquals("{\"ok\":true}", reply("onSdkAgreeProtocol"));
        assertEquals("{\"bound\":1}", reply("onSdkBind"));
        // Non-JSON text such as done comes back quoted.
        assertEquals("\"done\"", reply("onSdkUserInfoCmpl"));
        assertEquals("[]", reply("onSdkShared"));
        // Six reports give six bridge lines, so none is sent twice and none is dropped.
        assertEquals(6, bridge().size());
    }

    @Test
    public void phoneInfoReachesTheScript() throws Exception {
        start();
        // Both imei and deviceId are expected to carry ANDROID_ID.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        QYGProxy.nativeLoadPhoneInfo("");
        JSONObject info = new JSONObject(reply("onPhoneInfoResult"));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // resolution is expected as widthPixels, then "x", then heightPixels.
        assertEquals(metrics.widthPixels + "x" + metrics.heightPixels, info.getString("resolution"));
        assertEquals(metrics.density, info.getDouble("density"), 0.001);
        assertEquals("android", info.getString("os"));
        assertEquals(android.os.Build.MODEL, info.getString("model"));
        assertEquals("a1b2c3", info.getString("imei"));
        assertEquals("a1b2c3", info.getString("deviceId"));
    }

    @Test
    public void clipboardHoldsTheCopiedText() {
        start();
        QYGProxy.nativeCopyToClipboard("code-42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void buglyIsInitialisedAndTakesExceptions() {
        start();
        QYGProxy.nativeInitBugly("");
        // CrashReport must report the app id asserted here once nativeInitBugly has run.
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        // The test passes if posting an exception to DorsaZo after init doesn't throw.
        DorsaZo.postException(4, "Error", "boom", "at game.js:1");
    }

    @Test
    public void orientationIsTakenAndAnsweredAfterSdkInit() throws Exception {
        start();
        QYGProxy.changeOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The orientation applies at once, and the reply echoes it with code 0.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        JSONObject answer = new JSONObject(reply("onSdkChangeOrientation"));
        assertEquals(0, answer.getInt("code"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, answer.getInt("orientation"));
    }

    @Test
    public void callsThisChannelLeavesAloneAreAccepted() {
        start();
        QYGProxy.nativeCommonFunc("{\"flag\":\"gift\",\"param\":\"\"}");
        QYGProxy.nativeCommonFunc("{\"flag\":\"gift\"}");
        QYGProxy.sdkShare("not json");
        QYGProxy.sdkAccCenter("");
        QYGProxy.sdkSetPayCbUrl("http://localhost/cb");
        // sdkGetOtherInfo answers "0" for "anything".
        assertEquals("0", QYGProxy.sdkGetOtherInfo("anything"));
        // None of these calls may send anything to the script.
        assertTrue(bridge().isEmpty());
    }
}
