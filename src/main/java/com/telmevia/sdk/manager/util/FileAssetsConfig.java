/*
 * Loads the assets properties file into a fresh map on every call, with no caching. getIntConfig
 * builds on it and turns any read or parse failure into 0.
 */
package com.telmevia.sdk.manager.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the SDK's config from assets: the channel's class under "channel", and the channel's
 * params (APPID, gameId).
 */
public class FileAssetsConfig {
    private static final String TAG = "YYHSDK";
    public static final String CONFIG_FILE = "yyh_sdk_config.properties";

    public static Map<String, String> getConfig(Context context) throws IOException {
        Properties properties = new Properties();
        // The stream closes even if load throws, and the IOException reaches the caller.
        try (InputStream stream = context.getAssets().open(CONFIG_FILE)) {
            // Properties.load on a stream reads ISO 8859-1 text, and a key given twice keeps its
            // last value.
            properties.load(stream);
        }
        Map<String, String> config = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            config.put(key, properties.getProperty(key));
        }
        return config;
    }

    /**
     * 0 when the config can't be read or holds no number under key.
     */
    public static int getIntConfig(Context context, String key) {
        try {
            // A missing key means parseInt(null), which throws NumberFormatException and so also
            // yields 0; a value of "100001" gives 100001.
            return Integer.parseInt(getConfig(context).get(key));
        } catch (IOException | NumberFormatException e) {
            Log.e(TAG, "no number for " + key + " in " + CONFIG_FILE, e);
            return 0;
        }
    }
}
