package com.norrezo.baselib;

import android.app.Application;

/**
 * 基类
 */

public class BaseApplication extends Application {
}
