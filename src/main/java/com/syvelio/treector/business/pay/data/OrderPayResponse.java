package com.syvelio.treector.business.pay.data;

/**
 * 支付接口 -> 返回数据: status, message and the WeChat pay parameters of the order.
 */
public class OrderPayResponse {
    private int status;
    private String message;
    private PayInfoBean payInfo;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public static class PayInfoBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String paySign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
