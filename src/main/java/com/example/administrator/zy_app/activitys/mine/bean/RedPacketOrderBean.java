/*
 * Lists order summaries: an int result wraps DataBean entries carrying redOrderId, orderType,
 * orderStatus, seller and product names, productPic, cname, a double orderPrice and an int
 * productCount. There is no msg field, and every value is read through a getter only.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.util.List;

public class RedPacketOrderBean {

    private int result;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * redOrderId is an entry's only identifier; RedOrderDetailBean carries orderNo but no
         * redOrderId, so the two beans share no id field.
         */
        private int redOrderId;
        private int orderType;
        private int orderStatus;
        private String sellerName;
        private String productName;
        private String productPic;
        private String cname;
        private double orderPrice;
        private int productCount;

        public int getRedOrderId() {
            return redOrderId;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public String getCname() {
            return cname;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public int getProductCount() {
            return productCount;
        }
    }
}
