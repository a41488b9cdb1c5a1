package com.syvelio.treector.business.usercenter.vm;

import android.text.Html;
import android.text.Spanned;

import androidx.databinding.ObservableField;

import com.syvelio.treector.business.login.vm.LoginVm;

public final class AboutUsVm extends LoginVm {
    /**
     * Built once from the HTML when the object is created, so agreementText cannot change what is
     * shown.
     */
    public ObservableField<Spanned> agreementSpanned = new ObservableField<>(Html.fromHtml("<font color=\"#009BE6\">《用户协议》</font>和<font color=\"#009BE6\">《隐私协议》</font>"));
    /**
     * Holds the same markup as agreementSpanned. Edit both together or they will drift apart.
     */
    public final String agreementText = "<font color=\"#009BE6\">《用户协议》</font>和<font color=\"#009BE6\">《隐私协议》</font>";

    /**
     * Replaces the login view model's agreement text with this class's own spanned text.
     */
    @Override
    public ObservableField<Spanned> getAgreementHtml() {
        return this.agreementSpanned;
    }
}
