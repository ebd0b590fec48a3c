/*
 * Models a list of orders. Each DataBean has an order id string, an int status, seller fields, two
 * money amounts and an orderDet list of products. Both nested classes are Serializable while the
 * outer one is not, so a single order can be serialized alone together with its products. Fields
 * are read-only here.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.io.Serializable;
import java.util.List;

public class MineOrderBean {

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
        private String orderid;
        /**
         * An int code whose values are not defined in this class.
         */
        private int orderstatus;
        private int sellerid;
        private String sellerName;
        private double balanceprice;
        private double shareprofit;
        /**
         * For an order to serialize, every item in this list must be Serializable too, which
         * OrderDetBean is. Null unless filled.
         */
        private List<OrderDetBean> orderDet;

        public String getOrderid() {
            return orderid;
        }

        public int getOrderstatus() {
            return orderstatus;
        }

        public int getSellerid() {
            return sellerid;
        }

        public String getSellerName() {
            return sellerName;
        }

        public double getBalanceprice() {
            return balanceprice;
        }

        public double getShareprofit() {
            return shareprofit;
        }

        public List<OrderDetBean> getOrderDet() {
            return orderDet;
        }

        public static class OrderDetBean implements Serializable {
            private String productName;
            private String productPic;
            private double productprice;
            /**
             * Price and quantity are stored separately; this class computes no line total from
             * them.
             */
            private int productnum;
            private String productOffer;

            public String getProductName() {
                return productName;
            }

            public String getProductPic() {
                return productPic;
            }

            public double getProductprice() {
                return productprice;
            }

            public int getProductnum() {
                return productnum;
            }

            public String getProductOffer() {
                return productOffer;
            }
        }
    }
}
