/*
 * Describes a refund request: an int result and msg wrap one DataBean with preturnid, preturnbh,
 * preturncontent, preturndate and sellerid, plus a nested list of OrderproductBean lines, each
 * holding a product name, picture, mdetailids and a double producttotal.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.util.List;

public class RefundDetailBean {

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

    public static class DataBean {
        private int preturnid;
        private String preturnbh;
        private String preturncontent;
        private String preturndate;
        private int sellerid;
        /**
         * One request can list several product lines; nothing here sums their producttotal values,
         * so any overall amount must be computed by the caller.
         */
        private List<OrderproductBean> orderproduct;

        public int getPreturnid() {
            return preturnid;
        }

        public String getPreturnbh() {
            return preturnbh;
        }

        public String getPreturncontent() {
            return preturncontent;
        }

        public String getPreturndate() {
            return preturndate;
        }

        public int getSellerid() {
            return sellerid;
        }

        public List<OrderproductBean> getOrderproduct() {
            return orderproduct;
        }

        /**
         * OrderproductBean sits two levels deep, so outside code refers to it as
         * RefundDetailBean.DataBean.OrderproductBean.
         */
        public static class OrderproductBean {
            private String productName;
            private String productPic;
            private String mdetailids;
            private double producttotal;

            public String getProductName() {
                return productName;
            }

            public String getProductPic() {
                return productPic;
            }

            public String getMdetailids() {
                return mdetailids;
            }

            public double getProducttotal() {
                return producttotal;
            }
        }
    }
}
