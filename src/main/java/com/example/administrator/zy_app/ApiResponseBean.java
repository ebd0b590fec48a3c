/*
 * Mutable holder for a response's message text and integer code, read and written through plain
 * getters and setters.
 */
package com.example.administrator.zy_app;

public class ApiResponseBean {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
