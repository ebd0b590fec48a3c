/*
 * Holds a profit list response: a result code, a message, and a list of DataBean rows. Each row
 * has an order id, a profit id, an amount, content text, date text, an int flag and a dictionary
 * name. Only getters and setters live here; nothing is checked or computed.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.util.List;

public class BonusDetailListBean {

    /**
     * A primitive, so it reads 0 until set; this class gives the code no meaning.
     */
    private int result;
    private String msg;
    /**
     * Null until setData runs; the getter returns this same list, not a copy, so edits to it show
     * up in the bean.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Also the element type of TaxRecordsBean's list, so changing these fields changes both
     * responses.
     */
    public static class DataBean {

        private int orderid;
        private int profitid;
        /**
         * Held as a double, so sums can pick up binary rounding; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double profitaccount;
        private String profitcontent;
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
