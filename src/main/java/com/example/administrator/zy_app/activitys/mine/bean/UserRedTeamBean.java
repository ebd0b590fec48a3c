/*
 * Holds an int result, a msg and an int data count; msg can be set but has no getter, so it cannot
 * be read back.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

public class UserRedTeamBean {

    private int result;
    private String msg;
    private int data; //团队人数

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getData() {
        return data;
    }
}
