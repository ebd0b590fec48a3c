/*
 * Response holder with result, msg and a data list. DataBean declares no fields, so its entries
 * carry no values.
 */
package com.example.administrator.zy_app.activitys.search.bean;

import java.util.List;

public class SearchProductKeyBean {

    private int result;
    private String msg;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
