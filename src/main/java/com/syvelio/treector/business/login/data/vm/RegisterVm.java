/*
 * Collects a child's name, sex and birthday and registers them for the logged-in user. register
 * validates the name and then the birthday, stopping with a toast at the first empty one, adds
 * phone, token and user id from the stored login info, and on success either calls
 * finishActivity.h or runs the given callback. selectBirth only posts to babyBirthLD so an
 * observer can respond.
 */
package com.syvelio.treector.business.login.data.vm;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import core.ext.app.helper.ToastHelper;
import core.internal.app.api.ApiService;
import core.internal.app.util.manager.UserManager;

import com.telvavio.lib_common.base.BaseViewModel;
import com.telvavio.lib_common.http.BaseResponse;
import com.syvelio.treector.api.RxHttpObserver;
import com.syvelio.treector.business.login.data.register.RegisterRequest;
import com.syvelio.treector.business.usercenter.data.LoginInfoBean;

public class RegisterVm extends BaseViewModel {

    public ObservableField<String> babyName = new ObservableField<>();
    public ObservableField<String> babyBirth = new ObservableField<>();
    public MutableLiveData<Object> babyBirthLD = new MutableLiveData<>();
    public ObservableInt babyHeadDrawableId = new ObservableInt();
    /**
     * 1 is set by selectBoySex and 2 by selectGirlSex; the default is 1.
     */
    public ObservableInt babySex = new ObservableInt(1);

    public void selectBoySex() {
        babySex.set(1);
    }

    public void selectGirlSex() {
        babySex.set(2);
    }

    public void register() {
        // With isPerfectInfo true the success path always calls finishActivity.h, so no callback
        // is needed.
        register(true, null);
    }

    public void register(boolean isPerfectInfo, Runnable runnable) {
        // Read before validation but used afterwards, so stored login info must exist.
        LoginInfoBean infoBean = UserManager.getInstance().getLoginInfo();
        RegisterRequest request = new RegisterRequest();

        String name = babyName.get();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.show("请输入宝宝姓名");
            return;
        } else {
            request.setBabyName(name);
        }

        request.setSex(babySex.get());

        String birthString = babyBirth.get();
        if (TextUtils.isEmpty(birthString)) {
            ToastHelper.show("请选择宝宝生日");
            return;
        } else {
            request.setBirthday(birthString);
        }

        request.setTel(infoBean.getUserPhone());
        request.setToken(infoBean.getUserToken());
        request.setUserid(infoBean.getUserId());

        ApiService.register(request).a(new RxHttpObserver<BaseResponse<Object>>(RegisterVm.this) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                // With isPerfectInfo false and a null runnable, success does nothing further.
                if (isPerfectInfo) {
                    finishActivity.h("");
                } else {
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            }
        });
    }

    public void selectBirth() {
        babyBirthLD.setValue("");
    }
}
