/*
 * Result code and message only, read-only here, defaulting to 0 and null until filled from
 * outside.
 */
package com.example.administrator.zy_app.activitys.login.bean;

public class VerificationCodeBean {

    private int result;
    private String msg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
