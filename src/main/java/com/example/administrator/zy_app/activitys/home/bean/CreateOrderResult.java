/*
 * Reply to creating an order: a result code, a message, and data holding the new order id as a
 * string (CreateRedPacketOrderResult keeps it as an int).
 */
package com.example.administrator.zy_app.activitys.home.bean;

public class CreateOrderResult {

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
        private String orderid;

        public String getOrderid() {
            return orderid;
        }
    }
}
