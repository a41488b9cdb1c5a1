/*
 * Login screen that normally opens plainly. When started with fromFlag 1, it shows a
 * non-cancelable dialog saying the logoff succeeded, half a second after setup. It reacts to two
 * kinds of message. A Boolean means login finished: it leads to the home screen, adds the register
 * screen when true, and then this screen closes. A String is opened as a web page.
 */
package com.syvelio.treector.business.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.syvelio.treector.R;
import com.syvelio.treector.business.home.HomeActivity;
import com.syvelio.treector.business.login.vm.LoginVm;
import com.syvelio.treector.business.web.H5WebActivity;
import com.syvelio.treector.views.KMRDFullScreenActivity;

import app.databinding.ActivityLoginBinding;
import app.view.dialog.MessageDialog;

public class LoginActivity extends KMRDFullScreenActivity<ActivityLoginBinding, LoginVm> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public int getVariableId() {
        return 9;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra reads as 0, the same value start passes, so only an explicit 1 shows the
        // dialog.
        int fromFlag = getIntent().getIntExtra("fromFlag", 0);
        if (fromFlag == 1){
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                showLogoffSuccessDialog();
            },500);
        }
    }
    private void showLogoffSuccessDialog() {
        MessageDialog dialog = new MessageDialog(this,"注销成功");
        dialog.withCancelable(false).show();
    }

    public static void start(Context context) {
        startWithFlag(context,0);
    }

    public static void startWithFlag(Context context, int flag) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("fromFlag", flag);
        context.startActivity(intent);
    }
    @Override
    public void onMessage(Object event) {
        super.onMessage(event);
        if (event instanceof Boolean){
            boolean isNew = ((Boolean) event).booleanValue();
            // Home is started first, so RegisterActivity, when started, sits above it; finish then
            // drops the login screen so back does not return here.
            HomeActivity.start(this);
            if (isNew){
                RegisterActivity.start(this);
            }
            finish();
        }
        else  if (event instanceof String){
            H5WebActivity.launch(this,(String) event);
        }
    }
}
