package com.syvelio.treector.business.usercenter.data;

/**
 * The stored login: user id, token and phone, "" when logged out.
 */
public class LoginInfoBean {
    private final String userId;
    private final String userToken;
    private final String userPhone;

    public LoginInfoBean(String userId, String userToken, String userPhone) {
        this.userId = userId;
        this.userToken = userToken;
        this.userPhone = userPhone;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getUserPhone() {
        return userPhone;
    }
}
