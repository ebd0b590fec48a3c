/*
 * Reply whose data holds one advertisement's name and picture string. data is null until it is
 * set, so check it before reading.
 */
package com.example.administrator.zy_app.activitys.home.bean;

public class BaoKuanImageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String advertiseName;
        private String advertisePic;

        public String getAdvertiseName() {
            return advertiseName;
        }

        public String getAdvertisePic() {
            return advertisePic;
        }
    }
}
