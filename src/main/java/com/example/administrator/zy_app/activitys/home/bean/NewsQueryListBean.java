/*
 * News list reply. Each item holds only newsSimpTitle; there is no result code and no message.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import java.util.List;

public class NewsQueryListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String newsSimpTitle;

        public String getNewsSimpTitle() {
            return newsSimpTitle;
        }
    }
}
