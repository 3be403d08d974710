/*
 * Hosts the Cocos2d-x game and connects it to a platform SDK through QYGProxy. onCreate sets up
 * local storage and copies the app version, the platform config asset and the package name into it
 * for the script side. initPlatform binds the SDK and creates the pending task list. onResume and
 * QYGProxy.addRunable share that list under its lock, together with the isResumed flag, so
 * initPlatform must be called before the first onResume. Most lifecycle and input callbacks are
 * forwarded to QYGProxy.
 */
package com.meldeNix;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.DorsaZo.DorsaZo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.json.JSONObject;

public class GameActivity extends Cocos2dxActivity {
	public static final String className = GameActivity.class.getName();
	/**
	 * True only between onResume's drain of the queue and the next onPause. QYGProxy.addRunable
	 * reads it to choose between running a task at once or queuing it.
	 */
	public boolean isResumed = false;
	/**
	 * Stays empty if the platform config asset cannot be read or parsed.
	 */
	private String platInfo = "";
	
	public static List<Runnable> pendingRunnables;
	
	private String readAssetFile(String filePath) {
        AssetManager am = this.getAssets();
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        // Lines are joined with no separator, so line breaks are dropped. On any read error the
        // partial text is discarded and an empty string is returned.
        try (InputStream stream = am.open(filePath);
             BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            stringBuilder.delete(0, stringBuilder.length());
        }
 
        return stringBuilder.toString().trim();
    }
	
	private void loadPlatInfo(){
		try {
			String platCfg = readAssetFile("android_yiyuanhang.json");
            // An empty or malformed file throws here, leaving platInfo empty and KHPlatName unset.
            // A file without "platform" sets platInfo but not KHPlatName.
            JSONObject platCfgJson = new JSONObject(platCfg);
            platInfo = platCfgJson.toString();
            Log.d(className, "platInfo:" + platInfo);
            
            Cocos2dxLocalStorage.setItem("KHPlatName", platCfgJson.getString("platform"));
            
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void storePackageName(){
		String packageName = getApplicationContext().getPackageName();
	    Log.d(className, "java: packageName: " + packageName);

        Cocos2dxLocalStorage.setItem("SZAPP_BUNDLE_NAME", packageName);
	}
	
	private void loadVersion(){
		try {
			String verCfg = readAssetFile("version.manifest");
            JSONObject versionManifest = new JSONObject(verCfg);
            String appVer = versionManifest.getString("version");
            Log.d(className, "JAVA: appVer" + appVer);
            Cocos2dxLocalStorage.setItem("SZAPP_VERSION", appVer);
            
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String getPlatInfo(){
		return platInfo;
	}
	
	public void initBugly() {
		DorsaZo.initSDK(this, "YOUR_BUGLY_APP_ID");
	}
	

	public boolean dispatchKeyEvent(KeyEvent event) {
		// Returning true means the SDK consumed the event, and normal dispatch is skipped.
		if (QYGProxy.dispatchKeyEvent(event)) return true;
		
		return super.dispatchKeyEvent(event);
	}
	
	public void initPlatform(SdkPlatform sdkPlat) {
		QYGProxy.onCreate(this, sdkPlat);
		pendingRunnables = new ArrayList<Runnable>();
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		QYGProxy.onActivityResult(this, requestCode, resultCode, data);
    }
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		QYGProxy.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before the three loaders below, because each of them writes to this storage.
		Cocos2dxLocalStorage.init("jsb.sqlite", "data");
		
		Log.i(className, "game start!");
		
		loadVersion();
		loadPlatInfo();
		storePackageName();
	}
	
	public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// Asks for 5 red, 6 green and 5 blue bits, no alpha, a 16-bit depth buffer and an 8-bit
    	// stencil buffer.
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	return glSurfaceView;
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		QYGProxy.onDestroy(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The SDK only observes the key; its handling does not change the value returned.
		QYGProxy.onKeyDown(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		QYGProxy.onNewIntent(intent);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		QYGProxy.onPause(this);
		
		// Cleared so that tasks posted from now on are queued until the next onResume.
		isResumed = false;
	}
	
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    	QYGProxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
	
	@Override
	protected void onRestart() {
		super.onRestart();
		QYGProxy.onRestart(this);
	}
	/**
	 * Locks pendingRunnables, so initPlatform must already have created the list by the time this
	 * runs.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		QYGProxy.onResume(this);
		// run the tasks queued while the activity was paused
        synchronized(pendingRunnables)
        {
            Iterator<Runnable> it = pendingRunnables.iterator();
            while(it.hasNext())
            {
                 runOnGLThread(it.next());
            }
            pendingRunnables.clear();
            // set under the lock, so a task posted from here on goes straight to the GL thread
            isResumed = true;
        }
	}
	
	@Override
	protected void onStart() {
		// The SDK is told before the activity's own onStart. The other forwarded lifecycle
		// callbacks call the superclass first.
		QYGProxy.onStart(this);
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		QYGProxy.onStop(this);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		QYGProxy.onWindowFocusChanged(hasFocus);
	}
}
