/*
 * Holds a tax record list response: a result code, a message and a list of rows. The rows are
 * typed BonusDetailListBean.DataBean, so tax records and bonus details share one row shape. The
 * nested DataBean declared here repeats that shape as a separate type.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.util.List;

public class TaxRecordsBean {

    private int result;
    private String msg;
    /**
     * The element type comes from BonusDetailListBean, so renaming or retyping a field there
     * changes what this list holds.
     */
    private List<BonusDetailListBean.DataBean> data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<BonusDetailListBean.DataBean> getData() {
        return data;
    }

    public void setData(List<BonusDetailListBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same seven fields as BonusDetailListBean.DataBean but is a distinct class. Java
     * won't assign one to the other, so converting between them means copying the fields one by
     * one.
     */
    public static class DataBean {

        private int orderid;
        private int profitid;
        /**
         * The amount is a double, 0.0 until set.
         */
        private double profitaccount;
        private String profitcontent;
        /**
         * The date is kept as unparsed text.
         */
        private String profitdate;
        private int profitbEntry;
        private String dictname;

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public int getProfitid() {
            return profitid;
        }

        public void setProfitid(int profitid) {
            this.profitid = profitid;
        }

        public double getProfitaccount() {
            return profitaccount;
        }

        public void setProfitaccount(double profitaccount) {
            this.profitaccount = profitaccount;
        }

        public String getProfitcontent() {
            return profitcontent;
        }

        public void setProfitcontent(String profitcontent) {
            this.profitcontent = profitcontent;
        }

        public String getProfitdate() {
            return profitdate;
        }

        public void setProfitdate(String profitdate) {
            this.profitdate = profitdate;
        }

        public int getProfitbEntry() {
            return profitbEntry;
        }

        public void setProfitbEntry(int profitbEntry) {
            this.profitbEntry = profitbEntry;
        }

        public String getDictname() {
            return dictname;
        }

        public void setDictname(String dictname) {
            this.dictname = dictname;
        }
    }
}
