/*
 * SettingActivity parses the avatar upload response into this class with Gson; only data.imgUrl is
 * kept.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

public class UploadResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
