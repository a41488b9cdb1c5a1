/*
 * Base activity that shows every error posted to the view model's errorState through a shared API
 * error handler. While isFullScreenEnabled returns true, it also reapplies an immersive window on
 * resume and whenever the window regains focus.
 */
package com.syvelio.treector.views;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.telvavio.lib_common.base.BaseActivity;
import com.telvavio.lib_common.base.BaseViewModel;
import com.telvavio.lib_common.http.APIException;
import com.syvelio.treector.R;

import app.util.DeviceUtils;
import app.api.ApiErrorHandler;

/**
 * description ：全局处理异常的Activity 模板
 */
public abstract class KMRDFullScreenActivity<VDB extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<VDB, VM> {

    /**
     * 显示来自Api的异常
     */
    private void showApiError(APIException e) {
        ApiErrorHandler.handleApiException(this, e);
    }

    /**
     * 设置观察者
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so the base class's own setup runs first; the activity
        // is passed as the lifecycle owner.
        this.getViewModel().errorState.observe(this, (apiException) -> {
            this.showApiError(apiException);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFullScreenEnabled()) {
            DeviceUtils.setImmersiveWindow(getWindow());
        }
    }

    /**
     * 全屏设置 窗口焦点变化时隐藏彻底隐藏导航栏
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied only on gaining focus; losing focus leaves the window as it is.
        if (isFullScreenEnabled() && hasFocus) {
            DeviceUtils.setImmersiveWindow(getWindow());
        }
    }


    @Override
    public int getContainerId() {
        // The id this activity hands to its base class as the content container.
        return R.id.fl_main_content;
    }

    /**
     * Subclasses return false to keep the system bars; both onResume and onWindowFocusChanged
     * check this value.
     */
    public boolean isFullScreenEnabled() {
        return true;
    }

}
