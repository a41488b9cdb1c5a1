package com.syvelio.treector.business.pay.data;

import com.telvavio.lib_common.http.BaseRequest;

public class OrderCommitRequest extends BaseRequest {
    private String userId;
    private String token;
    private String productId;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getProductId() {
        return productId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
