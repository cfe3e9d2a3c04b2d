/*
 * Holds the reply to placing a payment order: a meta block with a success flag and message, and a
 * single order string to hand on to the payment step.
 */
package com.example.administrator.parentsclient.bean.personal;

/**
 * 支付宝下单的返回：/api/weixinpay/aliPay
 */
public class AlipayPayBean {

    private MetaBean meta;
    /**
     * Opaque order text passed through unchanged; it is only meaningful when meta reports success.
     */
    private String data; //支付宝订单串

    public MetaBean getMeta() {
        return meta;
    }

    public String getData() {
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
}
