/*
 * Single advertisement reply. Its data holds only a product id, which is 0 when it was never set.
 */
package com.example.administrator.zy_app.activitys.home.bean;

public class AdvertiseInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int productid;

        public int getProductid() {
            return productid;
        }
    }
}
