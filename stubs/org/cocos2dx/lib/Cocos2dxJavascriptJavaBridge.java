/*
 * Stand-in for the Cocos2d-x script bridge (org.cocos2dx.lib). The script engine is not here:
 * each script handed to it is logged under its own tag, where a run reads what reached the script.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
