/*
 * Forwards the application's creation, base-context attachment and configuration changes to the
 * YYHSDK singleton.
 */
package com.telmevia.sdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.telmevia.sdk.base.xutils.x;

public class YYHApplication extends Application {
	private static final String TAG = "YYHSDK";
	private Application baseApplicaton;

	@Override
	public void onCreate() {
		super.onCreate();
		YYHSDK.getInstance().appOnCreate(this);
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Runs before onCreate, so this setup and channel registration happen first.
		x.Ext.init(this);
		YYHChannelFactory.getInstance().register(this);
		YYHSDK.getInstance().appAttachBaseContext(this, base);
	}

	@Override
	public void onConfigurationChanged(Configuration config) {
		super.onConfigurationChanged(config);
		// Calls super first, then passes the new configuration to the SDK.
		YYHSDK.getInstance().onConfigurationChanged(this, config);
	}
}
