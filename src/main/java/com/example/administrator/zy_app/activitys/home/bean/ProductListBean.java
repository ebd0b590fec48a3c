/*
 * Product list reply: a result code, a message, and product items. Each item holds an id, a name,
 * a picture string, a contents text, a double price, productOffer as text, an optional score, and
 * two int counts.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import java.io.Serializable;
import java.util.List;

public class ProductListBean {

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

    public static class DataBean implements Serializable {
        private int productid;
        private String productName;
        private String productPic;
        private String productContents;
        /**
         * A primitive double, so it reads 0.0 when absent, never null.
         */
        private double productPriceRmb;
        private String productOffer; //贡献点
        private Double paramscore; //评分，可为空
        /**
         * This and downRealNum are ints that default to 0.
         */
        private int productmonthNum;
        private int downRealNum;

        public int getProductid() {
            return productid;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public String getProductContents() {
            return productContents;
        }

        public double getProductPriceRmb() {
            return productPriceRmb;
        }

        public String getProductOffer() {
            return productOffer;
        }

        /**
         * Returns a boxed Double. Unboxing it into a double throws NullPointerException when the
         * score is absent, so check for null first.
         */
        public Double getParamscore() {
            return paramscore;
        }

        public int getProductmonthNum() {
            return productmonthNum;
        }

        public int getDownRealNum() {
            return downRealNum;
        }
    }
}
