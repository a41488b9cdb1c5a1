/*
 * Phone-number login by verification code. getVerifyCode validates the number, requests a code and
 * on success sets countDownStates so the view can start its countdown. login validates the number
 * and the code, saves the returned login info together with the typed phone number in UserManager,
 * then passes the response's user-info-missing flag to startActivity.h. The agreement tip is HTML
 * parsed once into tipsSpanned when the view-model is created.
 */
package com.syvelio.treector.business.login.data.vm;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import core.ext.app.helper.ToastHelper;
import core.internal.app.api.ApiService;
import core.internal.app.util.PhoneUtils;
import core.internal.app.util.manager.UserManager;

import com.telvavio.lib_common.base.BaseViewModel;
import com.telvavio.lib_common.http.BaseResponse;
import com.syvelio.treector.api.RxHttpObserver;
import com.syvelio.treector.business.login.data.login.LoginRequest;
import com.syvelio.treector.business.login.data.login.LoginResponseBean;
import com.syvelio.treector.business.login.data.verify.VerifyRequest;
import com.syvelio.treector.business.login.data.verify.VerifyResponseBean;

public class LoginVm extends BaseViewModel {

    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> verifyCode = new ObservableField<>();
    /**
     * The two agreement titles are wrapped in font color tags, which Html.fromHtml turns into
     * colored spans.
     */
    private final String tips = "登录即表示同意<font color=\"#009BE6\">《用户协议》</font>和<font color=\"#009BE6\">《隐私协议》</font>";
    public ObservableField<Spanned> tipsSpanned = new ObservableField<>(Html.fromHtml(tips));
    /**
     * Set true only after the code request succeeds, so a failed request never starts a countdown.
     */
    public ObservableBoolean countDownStates = new ObservableBoolean();

    /**
     * 获取验证码
     */
    public void getVerifyCode() {
        String phoneNumber = phone.get();
        if (!PhoneUtils.isPhoneNumber(phoneNumber)) {
            ToastHelper.show("请输入正确的手机号");
            return;
        }
        VerifyRequest request = new VerifyRequest();
        request.setTel(phoneNumber);
        ApiService.getVerifyCode(request)
                .a(new RxHttpObserver<BaseResponse<VerifyResponseBean>>(LoginVm.this) {
                    @Override
                    public void onSuccess(BaseResponse<VerifyResponseBean> response) {
                        countDownStates.set(true);
                    }
                });
    }

    /**
     * 提交登录信息
     */
    public void login() {
        String phoneString = phone.get();
        String verifyString = verifyCode.get();
        // The number is checked before the code, so only the first problem is reported and no
        // request is sent.
        if (!PhoneUtils.isPhoneNumber(phoneString)) {
            ToastHelper.show("请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(verifyString)) {
            ToastHelper.show("请输入验证码");
            return;
        }
        LoginRequest request = new LoginRequest(phoneString, verifyString);
        ApiService.login(request).a(new RxHttpObserver<BaseResponse<LoginResponseBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<LoginResponseBean> response) {
                LoginResponseBean bean = response.content;
                // The phone typed into the form is saved with the login info.
                UserManager.getInstance().saveLoginInfo(bean, phoneString);
                startActivity.h(bean.isUserinfoMiss());
            }
        });
    }

    /**
     * 打开网页地址
     */
    public void openUrl() {
        // Opens a fixed web page.
        startActivity.j("https://render.yunfengdie.cn/p/q/khw1pasn");
    }

}
