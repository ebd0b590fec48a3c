/*
 * Models a list of favourites: a result code and DataBean entries, each holding seller fields and
 * product fields side by side in one flat record. There is no message field. All fields are
 * read-only except the selection flag.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.util.List;

public class FavoritesListBean {

    private int result;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int storeinfoid;
        private int sellerid;
        private String sellerName;
        private String sellerPic;
        private int productid;
        private String productName;
        private String productPic;
        private double productPrice;
        private String productOffer;
        /**
         * paramscore and productPrice are doubles and productmonthNum is an int, so missing values
         * read as 0 rather than null.
         */
        private double paramscore;
        private int productmonthNum;
        /**
         * Defaults to false and is the only field with a setter, so a selection lives on each
         * entry object and lasts only as long as that object.
         */
        private boolean selectAll;

        public int getStoreinfoid() {
            return storeinfoid;
        }

        public int getSellerid() {
            return sellerid;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getSellerPic() {
            return sellerPic;
        }

        public int getProductid() {
            return productid;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public String getProductOffer() {
            return productOffer;
        }

        public double getParamscore() {
            return paramscore;
        }

        public int getProductmonthNum() {
            return productmonthNum;
        }

        public boolean isSelectAll() {
            return selectAll;
        }

        public void setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
        }
    }
}
