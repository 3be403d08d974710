/*
 * Declares what a platform SDK backend provides to QYGProxy: game requests such as login, pay and
 * share, plus the activity lifecycle and input callbacks passed through from GameActivity.
 */
package com.meldeNix;

import android.content.Intent;
import android.view.KeyEvent;

public interface SdkPlatform {
	/**
	 * QYGProxy.changeOrientation checks this; false drops the request.
	 */
	public boolean canChangeOrientation();
	/**
	 * Returning true stops GameActivity's normal key dispatch.
	 */
	public boolean dispatchKeyEvent(KeyEvent event);
	public void initSdk(String appInfoJson);
	public void setPayCbUrl(String url);
	public void pay(String payInfo);
	public void commonFunc(String data);
	public void submitPlayerData(String data);
	public void logout(String data);
	public void login(String data);
	public void handleBack(String data);
	
    /**
     * Called from QYGProxy.onCreate, after the proxy's own fields are set.
     */
    public void attachActivity(GameActivity activity);
    public void onActivityResult(int requestCode, int resultCode, Intent data);
	public void onDestroy();
	public void onKeyDown(int keyCode, KeyEvent event);
	public void onNewIntent(Intent intent);
	public void onPause();
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
	public void onRestart();
	public void onResume();
	public void onStart();
	public void onStop();
	public void onWindowFocusChanged(boolean hasFocus);
	
	public void share(String param);
	public void quitGame();
	public void openAccountCenter(String param);
	public String getOtherInfo(String label);
}
