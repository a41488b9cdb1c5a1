package com.syvelio.treector.business.usercenter.data;

import java.io.Serializable;

/**
 * One row of the order list: product title, price and creation time as the server sends them.
 */
public class OrderItemModel implements Serializable {
    private String productTitle;
    private String price;
    private String createTime;

    public String getProductTitle() {
        return productTitle;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }
}
