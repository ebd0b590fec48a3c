/*
 * Reply with a result code, a message and a plain data string. Nothing here parses data any
 * further.
 */
package com.example.administrator.zy_app.activitys.home.bean;

public class ProductOrSroreResultBean {

    private int result;
    private String msg;
    private String data;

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
