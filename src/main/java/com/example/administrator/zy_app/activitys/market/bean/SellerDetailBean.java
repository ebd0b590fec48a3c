/*
 * Carries a result code, a message and one seller record holding name and phone strings. data is a
 * single object, not a list, and stays null unless filled.
 */
package com.example.administrator.zy_app.activitys.market.bean;

public class SellerDetailBean {

    private int result;
    private String msg;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String sellerName;
        private String sellerTel;

        public String getSellerName() {
            return sellerName;
        }

        public String getSellerTel() {
            return sellerTel;
        }
    }
}
