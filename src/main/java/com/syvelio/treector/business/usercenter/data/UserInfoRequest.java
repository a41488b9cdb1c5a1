package com.syvelio.treector.business.usercenter.data;

import com.telvavio.lib_common.http.BaseRequest;

public class UserInfoRequest extends BaseRequest {
    private String token;
    private String userid;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public String getUserid() {
        return userid;
    }
}
