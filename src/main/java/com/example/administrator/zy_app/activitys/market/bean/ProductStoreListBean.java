/*
 * Models a product listing grouped by seller: each DataBean is one seller that carries its own
 * list of ProductdatailBean items. The page numbers sit beside the list at the top level, and all
 * fields are read-only here.
 */
package com.example.administrator.zy_app.activitys.market.bean;

import java.util.List;

public class ProductStoreListBean {

    private int result;
    /**
     * Neither counter is checked here, so nothing guarantees that currentPage stays within
     * totalPage.
     */
    private int currentPage;
    private int totalPage;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int sellerid;
        private String sellerName;
        private String sellerPic;
        /**
         * Null unless filled; guard against that before iterating a seller's products.
         */
        private List<ProductdatailBean> productdatail;

        public int getSellerid() {
            return sellerid;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getSellerPic() {
            return sellerPic;
        }

        public List<ProductdatailBean> getProductdatail() {
            return productdatail;
        }

        /**
         * Each product carries its id, name, image string and a price held as a double.
         */
        public static class ProductdatailBean {
            private int productid;
            private String productName;
            private String productPic;
            private double productPriceRmb;

            public int getProductid() {
                return productid;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPic() {
                return productPic;
            }

            public double getProductPriceRmb() {
                return productPriceRmb;
            }
        }
    }
}
