/*
 * Models coupons grouped by seller: each DataBean is a seller with its personcoupon list. Each
 * coupon carries an id, two amounts, an end time string and a selection flag, and only that flag
 * can be changed after loading.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.util.List;

public class CouponsListBean {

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
        private int sellerid;
        private String sellerName;
        private String sellerPic;
        /**
         * Null unless filled; check it before iterating a seller's coupons.
         */
        private List<PersoncouponBean> personcoupon;

        public int getSellerid() {
            return sellerid;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getSellerPic() {
            return sellerPic;
        }

        public List<PersoncouponBean> getPersoncoupon() {
            return personcoupon;
        }

        public static class PersoncouponBean {
            private int pcouponid;
            private double couponmoney;
            private double realmoney; //满多少可用
            private String endtime;
            /**
             * Defaults to false. It is the only field with a setter, so a choice is kept on the
             * coupon instance itself and is lost if the list is reloaded into new objects.
             */
            private boolean seclectAll;

            public int getPcouponid() {
                return pcouponid;
            }

            public double getCouponmoney() {
                return couponmoney;
            }

            public double getRealmoney() {
                return realmoney;
            }

            public String getEndtime() {
                return endtime;
            }

            public boolean isSeclectAll() {
                return seclectAll;
            }

            public void setSeclectAll(boolean seclectAll) {
                this.seclectAll = seclectAll;
            }
        }
    }
}
