/*
 * Models a list of bank cards: a result code, a message and DataBean entries describing one card
 * each, with holder name, mobile and bank fields. Unlike the outer class, DataBean is Serializable
 * and has a setter for every field, so one card can be built or edited in code and serialized on
 * its own.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.io.Serializable;
import java.util.List;

public class BankcardBean {

    private int result;
    private String msg;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The setters do no checks, so any value, null included, is stored as given.
     */
    public static class DataBean implements Serializable {
        private int userid;
        private String cardno;
        /**
         * userid and cardtype default to 0 when unset, and the string fields to null; banktype
         * beside it is a String, not an int.
         */
        private int cardtype;
        private String bankName;
        private String banktype;
        private String bankUrl;
        private String name;
        private String mobile;
        private String zhbankName;

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public int getCardtype() {
            return cardtype;
        }

        public void setCardtype(int cardtype) {
            this.cardtype = cardtype;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBanktype() {
            return banktype;
        }

        public void setBanktype(String banktype) {
            this.banktype = banktype;
        }

        public String getBankUrl() {
            return bankUrl;
        }

        public void setBankUrl(String bankUrl) {
            this.bankUrl = bankUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getZhbankName() {
            return zhbankName;
        }

        public void setZhbankName(String zhbankName) {
            this.zhbankName = zhbankName;
        }
    }
}
