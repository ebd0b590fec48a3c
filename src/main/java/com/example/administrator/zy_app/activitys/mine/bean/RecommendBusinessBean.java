/*
 * Wraps an int result and msg around a list of seller entries, each with sellerName, phone,
 * reqDate, the String fields sellerYyzz, sellerKhxk and sellerFrSfz, a reason and an int
 * sellerShStatus. Every field has a getter only, so callers read these values but cannot change
 * them through this class.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.util.List;

public class RecommendBusinessBean {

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

    /**
     * One entry per seller request; sellerShStatus is an int code whose only documented value is
     * 1, and reason is a free String kept beside it.
     */
    public static class DataBean {
        private String sellerName;
        private String phone;
        private String reqDate;
        private String sellerYyzz;
        private String sellerKhxk;
        private String sellerFrSfz;
        private String reason;
        private int sellerShStatus; //1审核中

        public String getSellerName() {
            return sellerName;
        }

        public String getPhone() {
            return phone;
        }

        public String getReqDate() {
            return reqDate;
        }

        public String getSellerYyzz() {
            return sellerYyzz;
        }

        public String getSellerKhxk() {
            return sellerKhxk;
        }

        public String getSellerFrSfz() {
            return sellerFrSfz;
        }

        public String getReason() {
            return reason;
        }

        public int getSellerShStatus() {
            return sellerShStatus;
        }
    }
}
