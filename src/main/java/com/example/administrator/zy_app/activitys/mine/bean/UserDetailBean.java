/*
 * Two serializable data holders for a user-detail response. The outer class is an envelope with a
 * numeric result, a message and one nested DataBean. DataBean holds the user's counts, totals and
 * profile strings as plain fields with getters and setters. Both classes implement Serializable,
 * so a whole response can be put into an Intent extra or a Bundle. Nothing here validates or
 * converts values: each setter stores exactly what it is given.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.io.Serializable;

/**
 * Serializable only works across the whole object graph, so DataBean must also implement
 * Serializable, or writing the envelope fails with NotSerializableException.
 */
public class UserDetailBean implements Serializable {

    /**
     * The status code from the response. It stays 0 until it is set, so a bean that was never
     * filled looks like a non-success code to any check that compares against a success value.
     */
    private int result;
    /**
     * The message text that goes with result. It is null until set.
     */
    private String msg;
    /**
     * The payload. It is null when the response carried no data object, so callers must null-check
     * it before reading any DataBean field.
     */
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A flat record of the user's figures. The int counts and double totals default to 0 and the
     * Strings default to null, so a field missing from the source keeps that default rather than
     * failing.
     */
    public static class DataBean implements Serializable {

        private int bankNum;
        private int couponNum;
        private String level;
        /**
         * A double, like the three total fields. Rounding or formatting for display is left to the
         * caller.
         */
        private double monthDedic;
        private int productNum;
        private int productStoreNum;
        private int qycodeNum;
        private String rzstatus;
        /**
         * Stored as an int. Any leading zeros in the source value cannot survive in this field.
         */
        private int securityCode;
        private int sellerNum;
        private int storeNum;
        private double totalFrd;
        private double totalJj;
        private double totalTg;
        private String type;
        private String user_login;
        /**
         * A numeric user id, unlike user_login and username, which are Strings.
         */
        private int userid;
        private String usermage;
        private String username;

        public int getBankNum() {
            return bankNum;
        }

        public void setBankNum(int bankNum) {
            this.bankNum = bankNum;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public int getProductStoreNum() {
            return productStoreNum;
        }

        public void setProductStoreNum(int productStoreNum) {
            this.productStoreNum = productStoreNum;
        }

        public int getQycodeNum() {
            return qycodeNum;
        }

        public void setQycodeNum(int qycodeNum) {
            this.qycodeNum = qycodeNum;
        }

        public String getRzstatus() {
            return rzstatus;
        }

        public void setRzstatus(String rzstatus) {
            this.rzstatus = rzstatus;
        }

        public int getSecurityCode() {
            return securityCode;
        }

        public void setSecurityCode(int securityCode) {
            this.securityCode = securityCode;
        }

        public int getSellerNum() {
            return sellerNum;
        }

        public void setSellerNum(int sellerNum) {
            this.sellerNum = sellerNum;
        }

        public int getStoreNum() {
            return storeNum;
        }

        public void setStoreNum(int storeNum) {
            this.storeNum = storeNum;
        }

        public double getTotalFrd() {
            return totalFrd;
        }

        public void setTotalFrd(double totalFrd) {
            this.totalFrd = totalFrd;
        }

        public double getTotalJj() {
            return totalJj;
        }

        public void setTotalJj(double totalJj) {
            this.totalJj = totalJj;
        }

        public double getTotalTg() {
            return totalTg;
        }

        public void setTotalTg(double totalTg) {
            this.totalTg = totalTg;
        }

        /**
         * The getter and setter for monthDedic sit after the totals, not in field order. Both read
         * and write the same field declared above.
         */
        public double getMonthDedic() {
            return monthDedic;
        }

        public void setMonthDedic(double monthDedic) {
            this.monthDedic = monthDedic;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUser_login() {
            return user_login;
        }

        public void setUser_login(String user_login) {
            this.user_login = user_login;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUsermage() {
            return usermage;
        }

        public void setUsermage(String usermage) {
            this.usermage = usermage;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
