/*
 * Holds the reply to placing a payment order: a meta block with a success flag and message, and a
 * data block with the six values the payment request needs, namely app id, partner id, prepay id,
 * nonce, timestamp and signature.
 */
package com.example.administrator.parentsclient.bean.personal;

/**
 * 微信下单的返回：/api/weixinpay/uniformorderApp
 */
public class WechatPayBean {

    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class MetaBean {

        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class DataBean {

        private String appId;
        private String partnerId;
        /**
         * All six data values are strings; the timestamp stays text so it can be passed on
         * unchanged.
         */
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        /**
         * The signature covers the other values, so they must be forwarded exactly as received;
         * reformatting any of them makes the signature stop matching.
         */
        private String paySign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
