/*
 * Ext.init stores the application in the static app, replacing any earlier one; both constructors
 * are private.
 */
package com.telmevia.sdk.base.xutils;

import android.app.Application;

public final class x {
    private static Application app;

    private x() {}

    public static class Ext {
        private Ext() {}

        public static void init(Application application) {
            app = application;
        }
    }
}
