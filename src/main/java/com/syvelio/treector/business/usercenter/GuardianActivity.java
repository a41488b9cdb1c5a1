/*
 * User-center screen that keeps four pages stacked in frameLayoutMain and shows one at a time. On
 * a fresh start, initFragments creates the pages and adds them under fixed tags; after a
 * recreation, initView looks the restored ones up by the same tags. The view model's checked tab
 * id then drives switchTab, which hides the other three pages and shows the chosen one. Integer
 * messages passed to onMessage open a logout confirmation (1) or the account logoff screen (2).
 */
package com.syvelio.treector.business.usercenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.syvelio.treector.R;
import com.syvelio.treector.business.usercenter.vm.ParentCenterVm;
import com.syvelio.treector.views.KMRDFullScreenActivity;

import app.databinding.ActivityGuardianBinding;
import app.usercenter.ui.AboutUsFragment;
import app.usercenter.ui.OrderFragment;
import app.usercenter.ui.ParentCenterFragment;
import app.usercenter.ui.ServerSwitchFragment;
import app.util.cache.UserCache;
import app.view.dialog.MessageDialog;

public class GuardianActivity extends KMRDFullScreenActivity<ActivityGuardianBinding, ParentCenterVm> {
    /**
     * A fresh transaction from getSupportFragmentManager().beginTransaction() is stored here on every tab switch
     * and in initFragments.
     */
    public FragmentTransaction fragmentTransaction;

    /**
     * The four fragments stay null until initFragments runs, or, after a recreation, until
     * initView takes the restored ones. Both happen before observing tab selection, so switchTab
     * never sees them unset.
     */
    public ParentCenterFragment userFragment = null;
    public OrderFragment orderFragment = null;
    public ServerSwitchFragment serviceFragment = null;
    public AboutUsFragment aboutUsFragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_guardian;
    }

    @Override
    public int getVariableId() {
        return 16;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A non-null bundle means the fragment manager has already re-added the pages, so creating
        // them again would stack a second set in the same container.
        if (savedInstanceState == null) {
            initFragments();
        } else {
            // the fragment manager has restored the four pages under their tags
            userFragment = (ParentCenterFragment) getSupportFragmentManager().findFragmentByTag("userFragment");
            orderFragment = (OrderFragment) getSupportFragmentManager().findFragmentByTag("orderFragment");
            serviceFragment = (ServerSwitchFragment) getSupportFragmentManager().findFragmentByTag("serviceFragment");
            aboutUsFragment = (AboutUsFragment) getSupportFragmentManager().findFragmentByTag("aboutUsFragment");
        }
        getViewModel().getCheckedTabId().observe(this, this::switchTab);
    }
    @Override
    public void onMessage(Object event) {
        super.onMessage(event);
        // Unboxing cast: the event must be an Integer; ids other than 1 and 2 do nothing.
        int id = (int) event;
        if (id == 1){
            MessageDialog dialog = new MessageDialog(this, "确定要退出登录？");
            // Logout happens only through this confirm listener, not when the dialog is shown.
            dialog.setConfirmListener(this::onLogoutClick);
            dialog.show();
        }
        else if (id == 2){
            LogoffActivity.start(this);
        }
    }
    /**
     * Has the View parameter only to match the dialog's confirm listener; the view is not used.
     */
    private void onLogoutClick(View view) {
        UserCache.getInstance().logout(this);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, GuardianActivity.class);
        context.startActivity(starter);
    }

    /**
     * Each branch hides the three other fragments, shows the chosen one and commits. tabId is
     * unboxed for each comparison, so a null value throws. An id matching none of the four tabs
     * leaves the new transaction unused.
     */
    private void switchTab(Integer tabId) {
        // A FragmentTransaction can be committed only once, so each switch needs a fresh one.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Each R.id value is distinct, so at most one branch runs.
        if (tabId == R.id.info_rb) {
            fragmentTransaction.hide(orderFragment);
            fragmentTransaction.hide(serviceFragment);
            fragmentTransaction.hide(aboutUsFragment);
            fragmentTransaction.show(userFragment).commit();
        } else if (tabId == R.id.order_rb) {
            fragmentTransaction.hide(userFragment);
            fragmentTransaction.hide(serviceFragment);
            fragmentTransaction.hide(aboutUsFragment);
            fragmentTransaction.show(orderFragment).commit();
        } else if (tabId == R.id.services_rb) {
            fragmentTransaction.hide(userFragment);
            fragmentTransaction.hide(orderFragment);
            fragmentTransaction.hide(aboutUsFragment);
            fragmentTransaction.show(serviceFragment).commit();
        } else if (tabId == R.id.about_rb) {
            fragmentTransaction.hide(userFragment);
            fragmentTransaction.hide(orderFragment);
            fragmentTransaction.hide(serviceFragment);
            fragmentTransaction.show(aboutUsFragment).commit();
        }
    }

    public final void initFragments() {
        // 首次加载默认显示用户中心页面
        userFragment = ParentCenterFragment.newInstance();
        orderFragment = OrderFragment.newInstance();
        serviceFragment = ServerSwitchFragment.newInstance();
        aboutUsFragment = AboutUsFragment.newInstance();
        // Tags given here must match the strings initView passes to findFragmentByTag, or restored
        // pages would not be found and would stay null.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // All four share frameLayoutMain, so they overlap in one container and visibility alone
        // decides which one is seen.
        fragmentTransaction.add(R.id.frameLayoutMain, userFragment, "userFragment");
        fragmentTransaction.add(R.id.frameLayoutMain, orderFragment, "orderFragment");
        fragmentTransaction.add(R.id.frameLayoutMain, serviceFragment, "serviceFragment");
        fragmentTransaction.add(R.id.frameLayoutMain, aboutUsFragment, "aboutUsFragment");
        fragmentTransaction.commit();
        fragmentTransaction.show(userFragment);
        fragmentTransaction.hide(orderFragment);
        fragmentTransaction.hide(serviceFragment);
        fragmentTransaction.hide(aboutUsFragment);
    }
}
