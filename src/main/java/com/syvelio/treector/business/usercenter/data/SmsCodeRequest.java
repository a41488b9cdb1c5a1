/*
 * Request parameters for asking for an SMS code, holding a mobile number and a type string. The
 * final setters store whatever they receive, so passing null replaces the empty default.
 */
package com.syvelio.treector.business.usercenter.data;

import com.telvavio.lib_common.http.BaseRequest;

/**
 * Both fields start as "" rather than null.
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
        this.mobile = mobile;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
