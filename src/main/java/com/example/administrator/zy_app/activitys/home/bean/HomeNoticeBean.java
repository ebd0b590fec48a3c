/*
 * Notice holder that contains itself: data is a list of HomeNoticeBean, and each element supplies
 * its own noticename.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import java.util.List;

public class HomeNoticeBean {

    private List<HomeNoticeBean> data;
    private String noticename;

    public List<HomeNoticeBean> getData() {
        return data;
    }

    public String getNoticename() {
        return noticename;
    }
}
