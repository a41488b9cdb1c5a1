/*
 * Serializable result of an order-list call, holding a status code, a message and a list of order
 * items. It only stores what it is given, so the list is null until set and the caller's list
 * instance is kept rather than copied.
 */
package com.syvelio.treector.business.usercenter.data;

import java.io.Serializable;
import java.util.List;

public class OrderListResponse implements Serializable {
    private String message;
    private List<OrderItemModel> orderList;
    private int status;

    public String getMessage() {
        return this.message;
    }

    public List<OrderItemModel> getOrderList() {
        return this.orderList;
    }

    public int getStatus() {
        return this.status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderList(List<OrderItemModel> orderList) {
        this.orderList = orderList;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
