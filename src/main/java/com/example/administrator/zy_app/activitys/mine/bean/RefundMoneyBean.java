/*
 * Wraps an int result and msg around a DataBean holding a single double, orderprice, spelled with
 * a lowercase p unlike orderPrice in RedOrderDetailBean.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

public class RefundMoneyBean {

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
        private double orderprice;

        public double getOrderprice() {
            return orderprice;
        }
    }
}
