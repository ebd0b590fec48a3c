/*
 * Carries the details of a pending payment: WXPayEntryActivity sends the message to the server as
 * the order number, and a result code of 1 picks the red-packet endpoint. The one-argument
 * constructor leaves resultCode at 0.
 */
package com.example.administrator.zy_app.wxapi;

public class PaySuccessEvent {

    private String message;
    private int resultCode;       //结果码

    public PaySuccessEvent(String message) {
        this.message = message;
    }

    public PaySuccessEvent(String message, int resultCode) {
        this.message = message;
        this.resultCode = resultCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
