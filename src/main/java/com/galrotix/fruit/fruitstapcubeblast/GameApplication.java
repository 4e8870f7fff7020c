/*
 * Extends the SDK base application and installs MultiDex right after the base context attaches, so
 * classes from secondary dex files can load.
 */
package com.galrotix.fruit.fruitstapcubeblast;

import android.content.Context;
import android.support.multidex.MultiDex;

import com.galrotix.sdk.BaseApplication;

public class GameApplication extends BaseApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
