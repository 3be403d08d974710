/*
 * Bridges the game's script side and a pluggable SdkPlatform. Requests such as login, pay or share
 * are forwarded to the platform, most of them posted to the UI thread, and GameActivity's
 * lifecycle and input callbacks are passed straight through. SDK outcomes are wrapped as JSON and
 * sent back through callCCFunctionWithString, which builds a native2CCB call and hands it to
 * addRunable for the GL thread. The activity and the platform sit in two static fields that only
 * onCreate sets, so onCreate must run before any other method here.
 */
package com.meldeNix;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class QYGProxy {
	public static final String TAG = "QYGProxy";
	private static GameActivity activity;
	private static SdkPlatform sdkPlat;

	
    /**
     * While the activity is resumed the task goes straight to the GL thread. Otherwise it is
     * queued, and GameActivity.onResume replays the queue in insertion order. The flag is read,
     * and the queue changed, under a lock on the list itself, the same lock onResume takes.
     */
    public static void addRunable(Runnable pRunnable){
        synchronized(GameActivity.pendingRunnables)
        {
            if(activity.isResumed)
            {
                activity.runOnGLThread(pRunnable);
            }
            else
            {
                GameActivity.pendingRunnables.add(pRunnable);
            }
        }    
    }
    
    /**
     * Turns the payload into a JavaScript expression. Text that parses as a JSON object, array,
     * number, boolean or null is emitted as parsed; anything else becomes a quoted string. For
     * example {"code":0} stays an object, 12 stays a number, the bare word ok parses as a string
     * and becomes "ok", and unparsable text such as {bad is quoted whole. A null payload gives the
     * literal null.
     */
    private static String toJsLiteral(String jsonData) {
        if (jsonData == null) return "null";
        String literal;
        try {
            Object value = new JSONTokener(jsonData).nextValue();
            if (value instanceof JSONObject || value instanceof JSONArray
                    || value instanceof Number || value instanceof Boolean
                    || value == JSONObject.NULL) {
                literal = value.toString();
            } else {
                literal = JSONObject.quote(String.valueOf(value));
            }
        } catch (JSONException e) {
            literal = JSONObject.quote(jsonData);
        }
        // U+2028 and U+2029 are valid inside JSON strings but end a line in older JavaScript
        // string literals, so they are escaped before evaluation.
        return literal.replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }
    
    public static void callCCFunctionWithString(String funcName, String jsonData){
        // Built once on the calling thread. For example, onSdkInit with {"code":0} gives
        // cc.nativeSDK.native2CCB("onSdkInit",{"code":0}); which runs later on the GL thread,
        // possibly not until a pause ends.
        final String js = "cc.nativeSDK.native2CCB(" + JSONObject.quote(funcName).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029") + "," + toJsLiteral(jsonData) + ");";
        addRunable(new Runnable() {
            public void run(){
                Log.d(TAG, js);
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });        
    }
	
	public static void changeOrientation(final int orientation){
		// When the platform refuses, nothing happens and the script gets no callback.
		if (!sdkPlat.canChangeOrientation()) return;
    	
    	try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("code", 0);
            jsonObj.put("orientation", orientation);
            // The orientation change and the script notification are posted to different threads
            // independently, so the script may hear of the change before the screen turns.
            activity.runOnUiThread(new Runnable() {
                public void run(){
                    activity.setRequestedOrientation(orientation);
                }
            });
            callCCFunctionWithString("onSdkChangeOrientation", jsonObj.toString());
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
    }
	
	public static boolean dispatchKeyEvent(KeyEvent event) {
		// GameActivity consults this on every key event, so the platform must be bound before
		// input arrives.
		return sdkPlat.dispatchKeyEvent(event);
	}
	
	public static void nativeCommonFunc(final String func) {
        activity.runOnUiThread(new Runnable() {
            public void run(){
                sdkPlat.commonFunc(func);
            }
        });
    }
	
	@SuppressWarnings("deprecation")
	public static void nativeCopyToClipboard(final String text) {
        activity.runOnUiThread(new Runnable() {

            public void run() {
                // Below Honeycomb only the older text-only clipboard exists; newer systems get a
                // plain-text ClipData with an empty label.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                    ClipboardManager clipboard = (ClipboardManager) activity
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(text);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", text);
                    clipboard.setPrimaryClip(clip);
                }
            }
        });

    }
	
	/**
	 * The argument is ignored. The result is the whole platform config JSON read at startup, or an
	 * empty string if it failed to load.
	 */
	public static String nativeGetPlatCfg(String plat) {
        return activity.getPlatInfo();
    }
	
	/**
	 * Ignores its argument and defers to GameActivity.initBugly.
	 */
	public static void nativeInitBugly(String param) {
		activity.initBugly();
    }
	
	public static void nativeLoadPhoneInfo(String param) {
        activity.runOnUiThread(new Runnable() {
            public void run(){
        		// Measured first so that the resolution below reflects the current display rather
        		// than zeros.
        		DeviceInfo.measureScreen(Cocos2dxActivity.getContext());
        		
                try {
                    JSONObject jsonObj = new JSONObject();
                    // Both identifier keys carry the Android ID, while network and ip below are
                    // fixed values.
                    jsonObj.put("imei", DeviceInfo.getAndroidId(activity));
                    jsonObj.put("deviceId", DeviceInfo.getAndroidId(activity));
                    // A null MAC address removes the key, because JSONObject.put drops a name
                    // whose value is null.
                    jsonObj.put("mac", DeviceInfo.getMacAddress(activity));
                    jsonObj.put("resolution", DeviceInfo.getResolution(activity));
                    jsonObj.put("os", "android");
                    jsonObj.put("osVersion", android.os.Build.VERSION.RELEASE);
                    jsonObj.put("model", android.os.Build.MODEL);
                    jsonObj.put("telecomOper", DeviceInfo.getTelecomOperator(activity));
                    jsonObj.put("network","NULL");
                    jsonObj.put("density", DeviceInfo.getDensity(activity));
                    jsonObj.put("ip", "");

                    callCCFunctionWithString("onPhoneInfoResult", jsonObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

	public static void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		Log.d(TAG, "QYGProxy::onActivityResult");
        sdkPlat.onActivityResult(requestCode, resultCode, data);
	}
	
	public static void onAgreeProtocol(String jsonMessage) {
		System.out.println(String.format("--  AS -> JPSDKProxy.onAgreeProtocol: \n\t%s", jsonMessage));
        callCCFunctionWithString("onSdkAgreeProtocol", jsonMessage);
    }

	public static void onBackPressed() {
		// The platform always receives an empty string, and this runs after the activity's own
		// back handling.
		sdkPlat.handleBack("");
	}

	public static void onCreate(GameActivity act, SdkPlatform sdkPlat) {
        Log.d(TAG, "QYGProxy::onCreate");
        // Both fields are set before attachActivity, so anything the platform does during attach
        // finds them ready.
        QYGProxy.activity = act;
        QYGProxy.sdkPlat = sdkPlat;
        sdkPlat.attachActivity(act);
	}

	public static void onDestroy(Activity activity) {
		Log.d(TAG, "QYGProxy::onDestroy");
        sdkPlat.onDestroy();
	}
	
	/**
	 * Wraps the platform's code, with a fixed message, in a small JSON object for the script side.
	 */
	public static void onExitGameResult(int code) {
		 try {
	            JSONObject jsonObj = new JSONObject();
	            jsonObj.put("code", code);
	            jsonObj.put("msg", "游戏完全退出");
	            callCCFunctionWithString("onSdkExit", jsonObj.toString());
	     } catch (JSONException e) {
	            e.printStackTrace();
	     }	
	}
	
	/**
	 * Sends only the code; for example 0 sends {"code":0} to onSdkInit.
	 */
	public static void onInitSDKResult(int code) { 
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("code", code);
            callCCFunctionWithString("onSdkInit", jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}

	public static void onKeyDown(int keyCode, KeyEvent event) {
		 sdkPlat.onKeyDown(keyCode, event);
	}

	public static void onLoginResult(String infoJson) {
		// The payload passes through toJsLiteral, so valid JSON reaches the script as an object
		// and any other text as a string.
		callCCFunctionWithString("onSdkLogin", infoJson);
	}

	
	public static void onLogoutResult(int code) {
		 try {
	            JSONObject jsonObj = new JSONObject();
	            jsonObj.put("code", code);
	            jsonObj.put("msg", "退出登录");
	            callCCFunctionWithString("onSdkLogout", jsonObj.toString());
	     } catch (JSONException e) {
	            e.printStackTrace();
	     }	
	}

	
	public static void onNewIntent(Intent intent) {
		 Log.d(TAG, "QYGProxy::onNewIntent");
		 sdkPlat.onNewIntent(intent);
	}

	public static void onPause(Activity activity) {
		Log.d(TAG, "QYGProxy::onPause");
        sdkPlat.onPause();
	}

	public static void onPayResult(int code) {
		 try {
	            JSONObject jsonObj = new JSONObject();
	            jsonObj.put("code", code);
	            jsonObj.put("msg", "充值返回");
	            callCCFunctionWithString("onSdkPayResult", jsonObj.toString());
	     } catch (JSONException e) {
	            e.printStackTrace();
	     }	
	}
	
	public static void onPlayerBind(String jsonMessage) {
		System.out.println(String.format("--  AS -> JPSDKProxy.onPlayerBind: \n\t%s", jsonMessage));
        callCCFunctionWithString("onSdkBind", jsonMessage);
    }


	public static void onPlayerInfoComplete(String jsonMessage) {
		System.out.println(String.format("--  AS -> JPSDKProxy.onPlayerInfoComplete: \n\t%s", jsonMessage));
        callCCFunctionWithString("onSdkUserInfoCmpl", jsonMessage);
    }	
	
	
	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        sdkPlat.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
	
	public static void onRestart(Activity activity) {
		Log.d(TAG, "QYGProxy::onRestart");
		sdkPlat.onRestart();
	}

	public static void onResume(Activity activity) {
		Log.d(TAG, "QYGProxy::onResumeSDK");
		sdkPlat.onResume();
	}

	public static void onShareSuccess(String jsonMessage) {
		System.out.println(String.format("--  AS -> JPSDKProxy.onShareSuccess: \n\t%s", jsonMessage));
        callCCFunctionWithString("onSdkShared", jsonMessage);
    }
	
	
	public static void onStart(Activity activity) {
		Log.d(TAG, "QYGProxy::onStart");
        sdkPlat.onStart();
	}
	
	public static void onStop(Activity activity) {
		Log.d(TAG, "QYGProxy::onStop");
        sdkPlat.onStop();
	}
	
	public static void onWindowFocusChanged(boolean hasFocus) {
		sdkPlat.onWindowFocusChanged(hasFocus);
	}
	
	public static void sdkAccCenter(final String data) {
        activity.runOnUiThread(new Runnable() {
            public void run(){
                sdkPlat.openAccountCenter(data);
            }
        });
    }
	/**
	 * Runs on the caller's thread and returns the platform's answer directly.
	 */
	public static String sdkGetOtherInfo(String label) {
		return sdkPlat.getOtherInfo(label);
    }
	
	public static void sdkInit(final String appInfoJson) {
        // Posted to the UI thread, so this returns before the platform has acted.
        activity.runOnUiThread(new Runnable() {
            public void run(){
                sdkPlat.initSdk(appInfoJson);
            }
        });
    }
	
	public static void sdkLogin(final String param) {
        activity.runOnUiThread(new Runnable() {
            public void run(){
                sdkPlat.login(param);
            }
        });
    }
	
	public static void sdkLogout(final String param) {
        activity.runOnUiThread(new Runnable() {
            public void run(){
                sdkPlat.logout(param);
            }
        });
    }
	
	public static void sdkPay(final String param) {
        activity.runOnUiThread(new Runnable() {
            public void run(){
            	System.out.println(String.format("--  AS -> JPSDKProxy.pay: %s", param));
                sdkPlat.pay(param);
            }
        });
    }
	
	/**
	 * The argument is ignored.
	 */
	public static void sdkQuitGame(String param) {
        activity.runOnUiThread(new Runnable() {
            public void run(){
                sdkPlat.quitGame();
            }
        });
    }
	
	/**
	 * Unlike most requests, this and sdkShare run on the caller's thread rather than the UI
	 * thread.
	 */
	public static void sdkSetPayCbUrl(String param) {
		sdkPlat.setPayCbUrl(param);
    }
	
	public static void sdkShare(String param) {
		sdkPlat.share(param);
	}
	
	
	public static void sdkSubmit(final String userInfo) {
        activity.runOnUiThread(new Runnable() {
            public void run(){
                sdkPlat.submitPlayerData(userInfo);
            }
        });
    }
}
