package com.syvelio.treector.business.usercenter.data;

import com.telvavio.lib_common.http.BaseRequest;

public class AddrSubmitRequest extends BaseRequest {
    private String token;
    private String userid;
    private String addr;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getToken() {
        return token;
    }

    public String getUserid() {
        return userid;
    }

    public String getAddr() {
        return addr;
    }
}
