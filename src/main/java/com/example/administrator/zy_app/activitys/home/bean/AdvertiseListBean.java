/*
 * List of advertisements, each pairing an int product id with a picture string. getData returns
 * the list as held, which may be null.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import java.util.List;

public class AdvertiseListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int productid;
        private String advertisePic;

        public int getProductid() {
            return productid;
        }

        public String getAdvertisePic() {
            return advertisePic;
        }
    }
}
