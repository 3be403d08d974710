/*
 * Boots the app under Robolectric, lets the main looper run all queued work, and asks QYGProxy for
 * SDK init. It then runs the looper again so queued replies are delivered, and prints the results
 * without asserting anything.
 */
package com.dorrotro.pack;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meldeNix.QYGProxy;

import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

/**
 * Starts the app in its host, Robolectric, as the launcher starts it: YYHApplication and
 * YYHActivity from the manifest, the activity taken to resumed, then the script side asks for SDK
 * init. Prints what the app logged, what reached the script bridge and the local storage keys.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /**
     * Only log lines under these tags are printed; everything else Robolectric captured is
     * skipped.
     */
    private static final List<String> APP_TAGS = Arrays.asList("YYHSDK", "CHANNEL_GUOPAN", "UCGameSdk",
            "YYHPlatform", "QYGProxy", "Cocos2dxJavascriptJavaBridge");

    @Test
    public void start() {
        YYHActivity activity = Robolectric.buildActivity(YYHActivity.class).setup().get();
        // Runs the work the app queued during startup, before the init request is made.
        shadowOf(Looper.getMainLooper()).idle();
        QYGProxy.sdkInit("{}");
        // Runs anything sdkInit queued on the main looper before printing.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println(activity.getClass().getName() + (activity.isResumed ? " resumed" : " not resumed"));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (APP_TAGS.contains(item.tag)) System.out.println(item.tag + ": " + item.msg);
        }
        // These are the startup values the other test asserts, and printing them shows what this
        // run stored.
        for (String key : new String[] {"SZAPP_VERSION", "KHPlatName", "SZAPP_BUNDLE_NAME", "support_back", "support_account_center"}) {
            System.out.println("local storage " + key + " = " + Cocos2dxLocalStorage.getItem(key));
        }
    }
}
