package com.syvelio.treector.business.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import c.m.d.r;

import com.syvelio.treector.R;
import com.syvelio.treector.business.usercenter.vm.ParentCenterVm;
import com.syvelio.treector.views.KMRDFullScreenActivity;

import app.databinding.ParentCenterBinding3;
import app.usercenter.ui.AboutUsFragment;
import app.usercenter.ui.OrderFragment;
import app.usercenter.ui.ParentCenterFragment;
import app.usercenter.ui.ServerSwitchFragment;
import app.util.cache.UserCache;
import app.view.dialog.MessageDialog;

public class GuardianActivity extends KMRDFullScreenActivity<ParentCenterBinding3, ParentCenterVm> {
    /**
     * A fresh transaction from getSupportFragmentManager().i() is stored here on every tab switch
     * and in initFragments.
     */
    public r fragmentTransaction;

    /**
     * The four fragments stay null until initFragments runs. initView calls it before observing
     * tab selection, so switchTab never sees them unset.
     */
    public ParentCenterFragment userFragment = null;
    public OrderFragment orderFragment = null;
    public ServerSwitchFragment serviceFragment = null;
    public AboutUsFragment aboutUsFragment;


    @Override
    public int getLayoutId() {
        return 2131558433;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initFragments();
        getViewModel().getTabSelection().observe(this, this::switchTab);
    }
    @Override
    public void onMessage(Object event) {
        super.onMessage(event);
        // The event must be a boxed Integer. 1 asks to confirm logout, 2 opens LogoffActivity, and
        // other values are ignored.
        int id = (int) event;
        if (id == 1){
            MessageDialog dialog = new MessageDialog(this, "确定要退出登录？");
            // Logout runs only when the dialog is confirmed.
            dialog.setConfirmListener(this::onLogoutClick);
            dialog.show();
        }
        else if (id == 2){
            LogoffActivity.start(this);
        }
    }
    private void onLogoutClick(View view) {
        UserCache.getInstance().logout(this);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, GuardianActivity.class);
        context.startActivity(starter);
    }

    /**
     * Each branch calls o on the three other fragments, then s on the chosen one, then i. tabId is
     * unboxed for each comparison, so a null value throws. An id matching none of the four tabs
     * leaves the new transaction unused.
     */
    private void switchTab(Integer tabId) {
        fragmentTransaction = getSupportFragmentManager().i();
        if (tabId == R.id.tvUserCenter) {
            fragmentTransaction.o(orderFragment);
            fragmentTransaction.o(serviceFragment);
            fragmentTransaction.o(aboutUsFragment);
            fragmentTransaction.s(userFragment).i();
        } else if (tabId == R.id.tvOrders) {
            fragmentTransaction.o(userFragment);
            fragmentTransaction.o(serviceFragment);
            fragmentTransaction.o(aboutUsFragment);
            fragmentTransaction.s(orderFragment).i();
        } else if (tabId == R.id.tvServiceSwitch) {
            fragmentTransaction.o(userFragment);
            fragmentTransaction.o(orderFragment);
            fragmentTransaction.o(aboutUsFragment);
            fragmentTransaction.s(serviceFragment).i();
        } else if (tabId == R.id.tvAboutUs) {
            fragmentTransaction.o(userFragment);
            fragmentTransaction.o(orderFragment);
            fragmentTransaction.o(serviceFragment);
            fragmentTransaction.s(aboutUsFragment).i();
        }
    }

    /**
     * All four fragments are created anew on every call and added to frameLayoutMain under fixed
     * tags, with the user center first.
     */
    public final void initFragments() {
        // 首次加载默认显示用户中心页面
        userFragment = ParentCenterFragment.newInstance();
        orderFragment = OrderFragment.newInstance();
        serviceFragment = ServerSwitchFragment.newInstance();
        aboutUsFragment = AboutUsFragment.newInstance();
        fragmentTransaction = getSupportFragmentManager().i();
        fragmentTransaction.c(R.id.frameLayoutMain, userFragment, "userFragment");
        fragmentTransaction.c(R.id.frameLayoutMain, orderFragment, "orderFragment");
        fragmentTransaction.c(R.id.frameLayoutMain, serviceFragment, "serviceFragment");
        fragmentTransaction.c(R.id.frameLayoutMain, aboutUsFragment, "aboutUsFragment");
        fragmentTransaction.i();
        fragmentTransaction.s(userFragment);
        fragmentTransaction.o(orderFragment);
        fragmentTransaction.o(serviceFragment);
        fragmentTransaction.o(aboutUsFragment);
    }
}
