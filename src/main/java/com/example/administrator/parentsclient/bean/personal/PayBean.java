/*
 * Holds the reply listing membership plans: a meta block with a success flag and message, and a
 * list of plans, each with a length and a price.
 */
package com.example.administrator.parentsclient.bean.personal;

import java.util.List;

/**
 * VIP 套餐列表：/api/weixinpay/getMaxTermInfo
 */
public class PayBean {

    private MetaBean meta;
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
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

        /**
         * Plan length in months as an int, for example 12 for a one-year plan.
         */
        private int term; //时长（月）
        /**
         * Price in yuan kept as text, for example "99.00", so it can be shown exactly as received
         * with no floating-point rounding.
         */
        private String bargainPrice; //价格（元）

        public int getTerm() {
            return term;
        }

        public String getBargainPrice() {
            return bargainPrice;
        }
    }
}
