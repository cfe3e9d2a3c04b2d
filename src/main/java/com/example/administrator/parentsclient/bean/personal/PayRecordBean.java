/*
 * Holds one payment-history response as a plain data holder: a meta block with a success flag and
 * message, a list of per-order records, and a list of validation errors. There is no logic, only
 * getters and setters over fields, so a caller reads getMeta first to learn the outcome and then
 * walks getData for the records. The nested record fields keep their snake_case names exactly, and
 * any tool that maps them by field name depends on that spelling. Every field starts as null or
 * zero until something sets it.
 */
package com.example.administrator.parentsclient.bean.personal;

import java.util.List;

/*
 * 支付历史记录bean
 *
 */
public class PayRecordBean {

    /**
     * Stays null until setMeta is called; nothing here gives it a default, so
     * getMeta().isSuccess() throws on a bean that was never filled.
     */
    private MetaBean meta;
    /**
     * The getter and setter hand over the same list reference, so a caller that edits the returned
     * list changes this bean's contents too.
     */
    private List<DataBean> data;
    /**
     * Declared as List<?>, so elements can only be read back as Object and nothing can be added
     * except null.
     */
    private List<?> validateErrorList;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * Outcome part of the response; success is a primitive and reads false when never set, the
     * same value as an explicit failure.
     */
    public static class MetaBean {
        /**
         * success : true
         * message : 操作成功
         */

        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * One payment record. Fields typed Object accept whatever value is stored and need a cast or
     * instanceof check before use. The int, long and double fields read 0 when never set, so 0
     * cannot be told apart from an absent value.
     */
    public static class DataBean {

        private Object order_id;
        private Object uid;
        private Object student_no;
        private String order_code;
        private int commodity_id;
        private String order_name;
        private int payment_method;
        /**
         * A double, so decimal amounts are held in binary floating point; for example 0.1 + 0.2
         * sums to 0.30000000000000004, and totals need rounding before display.
         */
        private double pay_amount;
        /**
         * Typed Object while pay_amount is a double, so the two amounts cannot be compared
         * directly without first converting this one.
         */
        private Object order_amount;
        /**
         * Both dates are kept as raw long values with no unit or time-zone conversion done in this
         * class.
         */
        private long pay_date;
        private long order_date;
        private Object order_content;
        private int school_id;
        /**
         * Kept as a raw int with no checks; any value, including negatives, is stored as given.
         */
        private int delete_flag;
        private Object create_user;
        private Object create_time;
        private Object update_user;
        private Object update_time;
        private int order_term;
        private int vip_term;
        /**
         * Stored as a plain int; nothing here applies it to pay_amount or order_amount.
         */
        private int discount;

        public Object getOrder_id() {
            return order_id;
        }

        public void setOrder_id(Object order_id) {
            this.order_id = order_id;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public Object getStudent_no() {
            return student_no;
        }

        public void setStudent_no(Object student_no) {
            this.student_no = student_no;
        }

        public String getOrder_code() {
            return order_code;
        }

        public void setOrder_code(String order_code) {
            this.order_code = order_code;
        }

        public int getCommodity_id() {
            return commodity_id;
        }

        public void setCommodity_id(int commodity_id) {
            this.commodity_id = commodity_id;
        }

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public int getPayment_method() {
            return payment_method;
        }

        public void setPayment_method(int payment_method) {
            this.payment_method = payment_method;
        }

        public double getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(double pay_amount) {
            this.pay_amount = pay_amount;
        }

        public Object getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(Object order_amount) {
            this.order_amount = order_amount;
        }

        public long getPay_date() {
            return pay_date;
        }

        public void setPay_date(long pay_date) {
            this.pay_date = pay_date;
        }

        public long getOrder_date() {
            return order_date;
        }

        public void setOrder_date(long order_date) {
            this.order_date = order_date;
        }

        public Object getOrder_content() {
            return order_content;
        }

        public void setOrder_content(Object order_content) {
            this.order_content = order_content;
        }

        public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public int getDelete_flag() {
            return delete_flag;
        }

        public void setDelete_flag(int delete_flag) {
            this.delete_flag = delete_flag;
        }

        public Object getCreate_user() {
            return create_user;
        }

        public void setCreate_user(Object create_user) {
            this.create_user = create_user;
        }

        public Object getCreate_time() {
            return create_time;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }

        public Object getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(Object update_user) {
            this.update_user = update_user;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public int getOrder_term() {
            return order_term;
        }

        public void setOrder_term(int order_term) {
            this.order_term = order_term;
        }

        public int getVip_term() {
            return vip_term;
        }

        public void setVip_term(int vip_term) {
            this.vip_term = vip_term;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }
    }
}
