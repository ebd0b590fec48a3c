/*
 * Wraps an int result and msg around one DataBean describing a withdrawal account: totalJj,
 * cardno, bankName, bankUrl and remark, all Strings.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

public class WithdrawalAccountBean {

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
        /**
         * totalJj is a String, not a number, so any arithmetic or comparison on it needs explicit
         * parsing.
         */
        private String totalJj;
        private String cardno;
        private String bankName;
        private String bankUrl;
        private String remark;

        public String getTotalJj() {
            return totalJj;
        }

        public String getCardno() {
            return cardno;
        }

        /**
         * Only cardno and bankName have setters, so a caller can update those two in place while
         * the other fields keep their received values.
         */
        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankUrl() {
            return bankUrl;
        }

        public String getRemark() {
            return remark;
        }
    }
}
