/*
 * Game activity that, once the base class's onCreate has run, hands a YyhPlatformAdapter to the
 * base class through initPlatform.
 */
package com.dorrotro.pack;

import android.os.Bundle;

import com.meldeNix.GameActivity;

public class YYHActivity extends GameActivity {
    private YyhPlatformAdapter platform = new YyhPlatformAdapter();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.initPlatform(platform);
    }

}
