/*
 * Minimal response of an int result and a msg String, both read-only.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

public class UpdateShopcartResult {

    private int result;
    private String msg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
