/*
 * Keeps one eagerly built instance whose register reads the asset config, loads the class named
 * under "channel" by reflection and keeps it as the channel; YYHSDK looks the channel up here on
 * every call.
 */
package com.telmevia.sdk;

import android.app.Application;
import android.util.Log;

import com.telmevia.sdk.base.base.ChannelBaseProxy;
import com.telmevia.sdk.manager.util.FileAssetsConfig;

/**
 * Holds the one channel that YYHSDK drives: the class named under "channel" in the SDK's config.
 */
public class YYHChannelFactory {
    private static final String TAG = "YYHSDK";
    private static final YYHChannelFactory instance = new YYHChannelFactory();
    private ChannelBaseProxy channel;

    public static YYHChannelFactory getInstance() {
        return instance;
    }

    public void register(Application application) {
        try {
            String className = FileAssetsConfig.getConfig(application).get("channel");
            // The class needs a public no-argument constructor; a missing file or key, an unknown
            // class, or a class that is not a ChannelBaseProxy all land in the catch and leave no
            // channel.
            channel = (ChannelBaseProxy) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            Log.e(TAG, "no channel registered", e);
            channel = null;
        }
    }

    /**
     * null when none is registered.
     */
    public ChannelBaseProxy getChannel() {
        return channel;
    }
}
