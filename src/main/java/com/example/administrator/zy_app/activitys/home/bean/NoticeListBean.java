/*
 * Notice list reply without a result code. Each item holds an int noticeid, mainUrl, noticename,
 * publishUser and an int lookNum.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import java.util.List;

public class NoticeListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Like lookNum, an int that reads 0 when it was never set, never null.
         */
        private int noticeid;
        private String mainUrl;
        private String noticename;
        private String publishUser;
        private int lookNum;

        public int getNoticeid() {
            return noticeid;
        }

        public String getMainUrl() {
            return mainUrl;
        }

        public String getNoticename() {
            return noticename;
        }

        public String getPublishUser() {
            return publishUser;
        }

        public int getLookNum() {
            return lookNum;
        }
    }
}
