/*
 * Reply with a result code and one data string; it has no message.
 */
package com.example.administrator.zy_app.activitys.home.bean;

public class RedPacketBean {

    private int result;
    private String data; //红包商品ID

    public int getResult() {
        return result;
    }

    public String getData() {
        return data;
    }
}
