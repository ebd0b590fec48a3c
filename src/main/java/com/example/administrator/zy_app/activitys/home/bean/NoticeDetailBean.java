/*
 * Detail of one notice: a name, content text, a creattime string kept exactly as received, and a
 * list of images.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import java.util.List;

public class NoticeDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ImagesBean> images;
        private String noticename;
        private String content;
        private String creattime;

        public List<ImagesBean> getImages() {
            return images;
        }

        public String getNoticename() {
            return noticename;
        }

        public String getContent() {
            return content;
        }

        public String getCreattime() {
            return creattime;
        }

        /**
         * Each image is reduced to a single thumbnail string. The images list may be null, so
         * check it before iterating.
         */
        public static class ImagesBean {
            private String thumbnail;

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
