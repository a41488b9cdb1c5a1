/*
 * Mutable request holding payOrderNo, token, userId and venderId, each with a plain getter and
 * setter; OrderCommitResponse exposes a payOrderNo of the same String type.
 */
package com.syvelio.treector.business.pay.data;

import app.api.AppRequest;

public class OrderPayRequest extends AppRequest {
    private String payOrderNo;
    private String token;
    private String userId;
    /**
     * Defaults to 0, and the strings to null, until their setters run.
     */
    private int venderId;

    public String getPayOrderNo() {
        return payOrderNo;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public int getVenderId() {
        return venderId;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }
}
