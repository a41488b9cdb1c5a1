/*
 * Launch view model: triggerLaunch raises launchEvent, and checkLogin posts to eventState, as a
 * Boolean, whether a user token is cached.
 */
package com.syvelio.treector.business.start.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.telvavio.lib_common.base.BaseViewModel;

import app.util.cache.UserCache;

/*
 *启动页面VM
 */
public final class StartVm2 extends BaseViewModel {
    public ObservableBoolean launchEvent = new ObservableBoolean();

    public final ObservableBoolean getLaunchEvent() {
        return launchEvent;
    }

    public final void triggerLaunch() {
        // ObservableBoolean notifies only when the value changes, so calls after the first send no
        // further change.
        launchEvent.set(true);
    }

    public final void checkLogin() {
        String token = UserCache.getInstance().getLoginInfo().getUserToken();
        // A null or empty token gives false.
        boolean isLogin = !TextUtils.isEmpty(token);
        eventState.setValue(isLogin);
    }
}
