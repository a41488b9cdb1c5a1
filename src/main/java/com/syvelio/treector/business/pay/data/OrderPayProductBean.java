package com.syvelio.treector.business.pay.data;

public class OrderPayProductBean {
//    costPrice 设备原价
//    currentPrice 当前售价
//    introduction : 商品描述
//    productId : 商品ID
//    productName : 商品名称

    public String productId;// : 商品ID
    public String productName;// : 商品名称
    public String introduction;// : 商品描述
    /**
     * Prices are held as strings, so no arithmetic or rounding happens in this class.
     */
    public String costPrice;// : 设备原价
    public String currentPrice;// : 当前售价
}
