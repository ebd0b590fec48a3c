/*
 * Reply to an add-to-cart call: a numeric result code and a message text.
 */
package com.example.administrator.zy_app.activitys.home.bean;

public class AddShopcarResult {

    private int result;
    private String msg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
