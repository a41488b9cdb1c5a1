/*
 * Launch screen that first gates on privacy consent and then asks the view model to launch.
 * Consent is taken as given when the cached CONFIRM_PRIVATE value is 1; otherwise a privacy dialog
 * is shown, and launching waits for its listener. A Boolean message then routes to home when true
 * or to login when false, after which this screen finishes.
 */
package com.syvelio.treector.business.start;

import android.os.Bundle;

import com.syvelio.treector.R;
import com.syvelio.treector.business.home.HomeActivity;
import com.syvelio.treector.business.login.LoginActivity;
import com.syvelio.treector.business.start.vm.StartVm2;
import com.syvelio.treector.views.KMRDFullScreenActivity;

import app.databinding.ActivityLoadingBinding;
import app.util.cache.AppConfigCache;
import app.view.dialog.PrivacyDialog;

public class StartActivity extends KMRDFullScreenActivity<ActivityLoadingBinding, StartVm2> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public int getVariableId() {
        return 18;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        checkPrivacyThen(this::proceedAfterStart);
    }

    private void proceedAfterStart() {
        getViewModel().triggerLaunch();
    }

    public final void checkPrivacyThen(Runnable onAgree) {
        if (AppConfigCache.getInstance().getInt("CONFIRM_PRIVATE") == 1) {
            onAgree.run();
        } else {
            new PrivacyDialog(this, view -> {
                onAgree.run();
            }).show();
        }
    }

    @Override
    public void onMessage(Object event) {
        // Unboxing cast: a non-Boolean event throws ClassCastException and a null one throws
        // NullPointerException; StartVm2.checkLogin puts a Boolean in eventState.
        boolean isLogin = (boolean) event;
        if (isLogin) {
            HomeActivity.start(this);
        } else {
            LoginActivity.start(this);
        }
        finish();
    }
}
