/*
 * Screen for the logoff agreement, which LogoffActivity opens for message 1; it sets its title and
 * otherwise leaves its content to the layout.
 */
package com.syvelio.treector.business.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syvelio.treector.R;
import com.syvelio.treector.business.usercenter.vm.LogoffVm;
import com.syvelio.treector.views.KMRDActionBarActivity;

import app.databinding.ActivityLogoffProtocolBinding;

public class LogoffProtocolActivity extends KMRDActionBarActivity<ActivityLogoffProtocolBinding, LogoffVm> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff_protocol;
    }

    @Override
    public int getVariableId() {
        return 12;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("注销协议");
    }


    /**
     * Starts the screen with no extras, and initView reads none.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LogoffProtocolActivity.class);
        context.startActivity(starter);
    }
}
