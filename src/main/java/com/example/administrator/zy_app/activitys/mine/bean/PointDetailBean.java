/*
 * Holds a points-detail response: an int result and msg wrap a list of DataBean rows, each with a
 * typename, a time String, an int status code and a double total. Only getters exist, so nothing
 * in this class assigns the fields.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.util.List;

public class PointDetailBean {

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
        private String typename;
        private String time;
        private int status; //1收入 2支出
        private double total;

        public String getTypename() {
            return typename;
        }

        public String getTime() {
            return time;
        }

        public int getStatus() {
            return status;
        }

        public double getTotal() {
            return total;
        }
    }
}
