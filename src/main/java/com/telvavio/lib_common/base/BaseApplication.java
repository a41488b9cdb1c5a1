/*
 * Stores the running Application in a static field on creation, so code without a Context can
 * reach it through getInstance.
 */
package com.telvavio.lib_common.base;

import android.app.Application;

public class BaseApplication extends Application {
    public static BaseApplication getInstance() {
        return instance;
    }

    public static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
