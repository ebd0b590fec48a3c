/*
 * Holds a result code, a total count and one review in data, not a list. data stays null if never
 * filled, so check it before reading the review text.
 */
package com.example.administrator.zy_app.activitys.market.bean;

public class AlevaluationOneBean {

    private int result;
    private int count; //评价总数
    private DataBean data;

    public int getResult() {
        return result;
    }

    public int getCount() {
        return count;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String usermage;
        private String mobile;
        private String assesscontent;

        public String getUsermage() {
            return usermage;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAssesscontent() {
            return assesscontent;
        }
    }
}
