/*
 * A generic response envelope: result code, message and typed payload. The setters let
 * ProgressSubscriber build error beans with result -1 or an HTTP status. Because the class is
 * Serializable, a bean only serializes if its data is serializable too.
 */
package com.example.appframework.mvp.model;

import java.io.Serializable;

/**
 * 接口返回数据的基类：result为1表示成功，msg为提示信息，data为数据部分
 */
public class BaseResponseBean<T> implements Serializable {

    private int result;
    private String msg;
    private T data;

    public BaseResponseBean() {
    }

    /**
     * Leaves data null; ProgressSubscriber builds its error beans through the no-arg constructor
     * and setters instead.
     */
    public BaseResponseBean(int result, String msg) {
        this.result = result;
        this.msg = msg;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponseBean{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
