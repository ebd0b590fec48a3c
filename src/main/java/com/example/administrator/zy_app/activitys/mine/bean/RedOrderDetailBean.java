/*
 * Describes one order in detail: an int result and msg wrap a single DataBean with the order
 * number and status, three timestamps, recipient, phone and address, seller, product id, name and
 * picture, mdetailids, a double price and logistics number and company. All fields are read-only
 * here.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.io.Serializable;

public class RedOrderDetailBean {

    private int result;
    private String msg;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Only DataBean implements Serializable, so it can go into an Intent extra or Bundle while the
     * outer wrapper cannot; its fields are all Strings, ints or doubles, which serialize with no
     * extra work.
     */
    public static class DataBean implements Serializable {
        private String orderNo;
        /**
         * orderStatus is a raw int code; no mapping from codes to states is defined in this class.
         */
        private int orderStatus;
        /**
         * creatTime, payTime and deliveryTime are plain Strings rather than dates, so comparing,
         * sorting or reformatting them needs explicit parsing first.
         */
        private String creatTime;
        private String payTime;
        private String deliveryTime;
        private String addrUser;
        private String linkMobile;
        private String address;
        private String sellerName;
        private int productId;
        private String productName;
        private String productPic;
        private String mdetailids;
        /**
         * orderPrice is a double, so format it explicitly, e.g. with String.format("%.2f", price),
         * when it is shown as money.
         */
        private double orderPrice;
        private String logisticsNo;
        private String logisticsCompany;

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getAddrUser() {
            return addrUser;
        }

        public String getLinkMobile() {
            return linkMobile;
        }

        public String getAddress() {
            return address;
        }

        public String getSellerName() {
            return sellerName;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductPic() {
            return productPic;
        }

        public String getMdetailids() {
            return mdetailids;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }
    }
}
