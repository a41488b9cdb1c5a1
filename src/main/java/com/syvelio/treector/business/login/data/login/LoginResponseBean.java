/*
 * Read-only reply whose id and token UserCache.saveLoginInfo copies into the user preferences; it
 * has getters only.
 */
package com.syvelio.treector.business.login.data.login;

/**
 * Login reply: the user's id and token, and whether the child's profile is still missing.
 */
public class LoginResponseBean {
    private String id;
    private String token;
    private boolean userinfoMiss;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public boolean isUserinfoMiss() {
        return userinfoMiss;
    }
}
