/*
 * Models a list of reviews: a result code, a message and entries. Each entry holds reviewer
 * fields, the review text, a view count and a nested list of attachment URLs. Fields are only read
 * here, and they stay 0 or null unless filled from outside.
 */
package com.example.administrator.zy_app.activitys.market.bean;

import java.util.List;

public class AlevaluationListBean {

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
        private String usermage;
        private String mobile;
        private String levelName;
        private String assessdate;
        private String modelname;
        private String assesscontent;
        /**
         * A plain int, so a missing value reads as 0 rather than null.
         */
        private int browseNum;
        /**
         * Null if never filled; each AttachsBean holds a single URL string.
         */
        private List<AttachsBean> attachs;

        public String getUsermage() {
            return usermage;
        }

        public String getMobile() {
            return mobile;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getAssessdate() {
            return assessdate;
        }

        public String getModelname() {
            return modelname;
        }

        public String getAssesscontent() {
            return assesscontent;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public List<AttachsBean> getAttachs() {
            return attachs;
        }

        public static class AttachsBean {
            private String attachUrl;

            public String getAttachUrl() {
                return attachUrl;
            }
        }
    }
}
