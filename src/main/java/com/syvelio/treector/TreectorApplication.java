package com.syvelio.treector;

import com.telvavio.lib_common.base.BaseApplication;

import app.util2.AnalyticsHelper;

public class TreectorApplication extends BaseApplication {

    public static TreectorApplication instance2;

    public static TreectorApplication getInstance2(){
        return instance2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate; getInstance2 returns null until this runs.
        instance2 = this;
        AnalyticsHelper.init(this);
    }
}
