/*
 * Write-only request body: each field has a setter and no getter, and a field that is never set
 * keeps its Java default, null or 0.
 */
package com.syvelio.treector.business.login.data.register;

import com.telvavio.lib_common.http.BaseRequest;

/**
 * The child's profile: name, birthday (yyyy-MM-dd), sex (1 boy, 2 girl), with the user's id,
 * token and phone.
 */
public class RegisterRequest extends BaseRequest {
    private String babyName;
    private String birthday;
    private int sex;
    private String userid;
    private String token;
    private String tel;

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(int sex) {
        // 0, the default when sex is never set, is neither boy nor girl.
        this.sex = sex;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
