/*
 * Search response holding result, msg and a data list. Each DataBean holds a productdatail list of
 * products with productid, productName, productPic, productPriceRmb, costprice, paramscore and
 * productmonthNum. Every class here has only getters.
 */
package com.example.administrator.zy_app.activitys.search.bean;

import java.util.List;

public class SearchResultList {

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
        private List<ProductdatailBean> productdatail;

        public List<ProductdatailBean> getProductdatail() {
            return productdatail;
        }

        public static class ProductdatailBean {
            private int productid;
            private String productName;
            private String productPic;
            /**
             * A primitive double defaults to 0.0 if it is never filled, so a missing price reads
             * as 0.
             */
            private double productPriceRmb;
            private double costprice;
            /**
             * A boxed Double, unlike the other numeric fields, so getParamscore can return null,
             * and unboxing that null into a double throws.
             */
            private Double paramscore;
            private int productmonthNum;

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

            public double getCostprice() {
                return costprice;
            }

            public Double getParamscore() {
                return paramscore;
            }

            public int getProductmonthNum() {
                return productmonthNum;
            }
        }
    }
}
