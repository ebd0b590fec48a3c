/*
 * Reply with a result code and a message. Here data is one plain string, not a nested object.
 */
package com.example.administrator.zy_app.activitys.home.bean;

public class AlipayResultBean {

    private int result;
    private String msg;
    private String data; //支付宝支付的订单串

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
