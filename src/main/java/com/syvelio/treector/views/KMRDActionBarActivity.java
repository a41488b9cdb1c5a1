/*
 * Base activity that puts a back arrow and a bold, centred title view in the support action bar,
 * sets a fixed theme and status bar colour, and routes setTitle into that title view. onCreate
 * applies the theme and builds the bar before the superclass's onCreate, and the home item maps to
 * back navigation.
 */
package com.syvelio.treector.views;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.ViewDataBinding;

import com.telvavio.lib_common.base.BaseViewModel;
import com.syvelio.treector.R;

import app.util.StatusBarUtils;

import java.util.Objects;

/**
 * description ：带操作按钮的activity基类
 */
public abstract class KMRDActionBarActivity<VDB extends ViewDataBinding, VM extends BaseViewModel> extends KMRDFullScreenActivity<VDB, VM> {
    /**
     * Created by setupActionBar and used as the action bar's custom view. It is null until then,
     * so a setTitle call before it exists shows nothing.
     */
    public TextView titleView;

    /**
     * 修改一些默认属性设置
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, because a theme must be in place before the activity's views
        // are built for it to take effect.
        setTheme(R.style.ActionBarTheme);
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        setupActionBar();
        super.onCreate(savedInstanceState);
    }

    /**
     * 返回按钮执行返回操作
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here; every other item falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 设置状态栏颜色
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // android 6.0以上 android11以下 可以修改状态栏颜色
        int sdkInt = Build.VERSION.SDK_INT;
        // Three bands: below M one colour, from M up to but not including R another, and from R on
        // no call at all, which leaves the bar as it was.
        if (sdkInt < Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarColor(this, Color.parseColor("#000000"));
        } else if (sdkInt < Build.VERSION_CODES.R) {
            StatusBarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        }
    }

    /**
     * 标题显示在自定义的TextView中
     */
    @Override
    public void setTitle(CharSequence title) {
        // Does not call the superclass, so the title appears only in the custom view.
        // setupActionBar also turns off the bar's own title.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 设置ActionBar样式
     */
    public void setupActionBar() {
        // requireNonNull throws if the theme provides no support action bar; the later calls fetch
        // the bar again without a check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // 标题
        titleView = new TextView(this);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextSize(20f);
        titleView.setTextColor(Color.parseColor("#000000"));
        // WRAP_CONTENT with CENTER gravity keeps the title centred in the bar rather than placed
        // beside the back arrow.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        getSupportActionBar().setCustomView(titleView, params);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
    }
}
