/*
 * Reply whose data holds one advertisePic string and nothing else.
 */
package com.example.administrator.zy_app.activitys.home.bean;

public class NoticeListBannerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String advertisePic;

        public String getAdvertisePic() {
            return advertisePic;
        }
    }
}
