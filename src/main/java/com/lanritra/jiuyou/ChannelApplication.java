/*
 * Application subclass whose onCreate only runs the default Application startup.
 */
package com.lanritra.jiuyou;

import android.app.Application;

public class ChannelApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
