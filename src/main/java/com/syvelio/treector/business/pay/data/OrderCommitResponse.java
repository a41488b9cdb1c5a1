/*
 * Plain holder with getters and setters for message, orderNo, payOrderNo and status. Because it is
 * Serializable, it can pass through Java serialization, such as an Intent extra.
 */
package com.syvelio.treector.business.pay.data;

import java.io.Serializable;

/**
 * 创建订单 -> 返回数据
 */
public class OrderCommitResponse implements Serializable {
    private String message;
    private String orderNo;
    private String payOrderNo;
    /**
     * Stays 0 until setStatus is called.
     */
    private int status;

    public String getMessage() {
        return this.message;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getPayOrderNo() {
        return this.payOrderNo;
    }

    public int getStatus() {
        return this.status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayOrderNo(String payOrderNo) {
        this.payOrderNo = payOrderNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
