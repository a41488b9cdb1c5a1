/*
 * Account logoff screen that hosts its pages in frameLayoutLogoff, starting with LogoffFragment.
 * Integer messages advance the flow. 1 opens the logoff agreement screen, 2 swaps in
 * LogoffConfirmFragment with fade animations, and 3 logs out through UserCache and closes this
 * screen.
 */
package com.syvelio.treector.business.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.syvelio.treector.R;
import com.syvelio.treector.business.usercenter.vm.LogoffVm;
import com.syvelio.treector.views.KMRDActionBarActivity;

import app.databinding.ActivityLogoffBinding;
import app.usercenter.ui.LogoffConfirmFragment;
import app.usercenter.ui.LogoffFragment;
import app.util.cache.UserCache;

public class LogoffActivity extends KMRDActionBarActivity<ActivityLogoffBinding, LogoffVm> {
    /**
     * Assigned only on a fresh start; after a recreation initView returns early and this stays
     * null.
     */
    public LogoffFragment logoffFragment;
    public LogoffConfirmFragment confirmFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logoff;
    }

    @Override
    public int getVariableId() {
        return 13;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("账号注销");
        // The first page is created on a fresh start; after a recreation the fragment manager
        // has already restored the pages.
        if (savedInstanceState != null) {
            return;
        }
        logoffFragment = LogoffFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayoutLogoff, logoffFragment).commit();
    }

    @Override
    public void onMessage(Object event) {
        super.onMessage(event);
        // Unboxing cast: a non-Integer event throws, and other ids do nothing.
        int id = (int) event;
        if (id == 1) {
            LogoffProtocolActivity.start(this);
        } else if (id == 2) {
            confirmFragment = LogoffConfirmFragment.newInstance();
            // The four animations cover entering, exiting, and the reverse pair used when back
            // pops this change.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().setCustomAnimations(
                    android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
            // Adding to the back stack makes back return to the first page instead of leaving the
            // activity.
            transaction.replace(R.id.frameLayoutLogoff, confirmFragment).addToBackStack(null).commit();
        } else if (id == 3) {
            UserCache.getInstance().logoutAndGoHome(this,true);
            finish();
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LogoffActivity.class);
        context.startActivity(starter);
    }
}
