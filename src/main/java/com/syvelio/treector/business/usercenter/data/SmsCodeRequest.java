package com.syvelio.treector.business.usercenter.data;

import com.telvavio.lib_common.http.BaseRequest;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields start as "" rather than null. The setters throw NullPointerException on null, so
 * mobile and type are never null.
 */
public final class SmsCodeRequest extends BaseRequest {
    private String mobile = "";
    private String type = "";

    public final String getMobile() {
        return this.mobile;
    }

    public final String getType() {
        return this.type;
    }

    public final void setMobile(String mobile) {
        Intrinsics.checkNotNullParameter(mobile, "<set-?>");
        this.mobile = mobile;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
