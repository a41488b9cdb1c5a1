/*
 * Immutable request holding tel and validateCode, both set once by the constructor and only read
 * afterwards through the getters.
 */
package com.syvelio.treector.business.login.data.login;

import app.api.AppRequest;

public final class LoginRequest extends AppRequest {
    private final String tel;

    private final String validateCode;

    public final String getTel() {
        return this.tel;
    }

    public final String getValidateCode() {
        return this.validateCode;
    }

    public LoginRequest(String tel, String validateCode) {
        this.tel = tel;
        this.validateCode = validateCode;
    }
}
