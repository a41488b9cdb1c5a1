/*
 * Application subclass that publishes itself through a static instance once base setup has run,
 * then initializes analytics with itself as context.
 */
package com.syvelio.treector;

import com.telvavio.lib_common.base.BaseApplication;

import app.util2.AnalyticsHelper;

public class TreectorApplication extends BaseApplication {

    public static TreectorApplication instance;

    public static TreectorApplication getInstance(){
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate; getInstance returns null until this runs.
        instance = this;
        AnalyticsHelper.init(this);
    }
}
