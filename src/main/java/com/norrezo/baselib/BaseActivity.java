/*
 * Puts each subclass page into a title-less, full-screen window in onCreate. It hides the system
 * bars through SystemBarUtils on resume and again each time the window regains focus, so bars that
 * reappeared while the page was covered or unfocused are hidden again.
 */
package com.norrezo.baselib;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import shared.baselib.core.helper.ActivityKiller;
import shared.baselib.core.util.SystemBarUtils;

/**
 * 基类
 */

public class BaseActivity extends AppCompatActivity {
    public void initComponents() {
        ActivityKiller activityKiller = new ActivityKiller();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //请求全屏，需要写在setContentView前
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // initComponents is a hook run at the end of onCreate; IAmTeacherActivity also calls it
        // when recorder preparation fails.
        initComponents();
    }

    @Override
    public void onResume() {
        super.onResume();
        SystemBarUtils.hideSystemBars(getWindow());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            SystemBarUtils.hideSystemBars(getWindow());
        }
    }

}
