/*
 * Request body holding the user's id and token, which are set only through the constructor and
 * never changed.
 */
package com.syvelio.treector.business.home.data;

import com.telvavio.lib_common.http.BaseRequest;

public class ClassListRequest extends BaseRequest {
    private final String userId;
    private final String token;

    public ClassListRequest(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
