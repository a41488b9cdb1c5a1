package com.syvelio.treector.business.login.data.verify;

import app.api.AppRequest;

public class VerifyRequest extends AppRequest {
    private String tel;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
