/*
 * Holds the parameters for an order-list request as plain mutable fields: an integer status tab, a
 * token and a user id. Each is read and written only through its own getter and setter, and
 * nothing is validated.
 */
package com.syvelio.treector.business.usercenter.data;

import app.api.AppRequest;

public class OrderListRequest extends AppRequest {
    private int statusTab;
    private String token;
    private String userId;

    public int getStatusTab() {
        return this.statusTab;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setStatusTab(int statusTab) {
        this.statusTab = statusTab;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
