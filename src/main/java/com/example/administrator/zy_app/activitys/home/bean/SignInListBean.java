/*
 * Holds a result int, a msg String and a DataBean that pairs one SignInCount summary with a list
 * of SignInData records. SignInCount and SignInData sit directly inside SignInListBean, beside
 * DataBean rather than within it, so other code names them SignInListBean.SignInCount and
 * SignInListBean.SignInData. Each class only stores values and overrides toString. SignInData also
 * declares 0 and 1 constants for its two status fields, but nothing in these classes checks values
 * against them.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import java.util.List;

public class SignInListBean {

    private int result;
    private String msg;
    /**
     * Null until setData is called; toString then prints data=null.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "SignInListBean{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        private SignInCount counts;
        /**
         * Held by reference and may be null. DataBean.toString prints it through List.toString,
         * which calls each SignInData toString in order.
         */
        private List<SignInData> list;

        public SignInCount getCounts() {
            return counts;
        }

        public void setCounts(SignInCount counts) {
            this.counts = counts;
        }

        public List<SignInData> getList() {
            return list;
        }

        public void setList(List<SignInData> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "counts=" + counts +
                    ", list=" + list +
                    '}';
        }
    }

    public static class SignInCount {
        /**
         * replenishtime is an int here but a String in SignInData. The shared name covers two
         * different types, so copying a value between them needs a conversion.
         */
        private int replenishtime;
        private int totalsignofmonth;
        private int continuesign;

        public int getReplenishtime() {
            return replenishtime;
        }

        public void setReplenishtime(int replenishtime) {
            this.replenishtime = replenishtime;
        }

        public int getTotalsignofmonth() {
            return totalsignofmonth;
        }

        public void setTotalsignofmonth(int totalsignofmonth) {
            this.totalsignofmonth = totalsignofmonth;
        }

        public int getContinuesign() {
            return continuesign;
        }

        public void setContinuesign(int continuesign) {
            this.continuesign = continuesign;
        }

        @Override
        public String toString() {
            return "SignInCount{" +
                    "replenishtime=" + replenishtime +
                    ", totalsignofmonth=" + totalsignofmonth +
                    ", continuesign=" + continuesign +
                    '}';
        }
    }

    public static class SignInData {
        /**
         * Constants for signStatus: 1 and 0. The field is a plain int and its setter accepts any
         * value, so a value such as 2 is stored without error and matches neither constant.
         */
        public static final int SIGN_STATUS_SIGN_IN = 1;
        public static final int SIGN_STATUS_UN_SIGN_IN = 0;

        /**
         * The constants for replenish use the same numbers 1 and 0. Comparing signStatus with a
         * REPLENISH constant therefore compiles and gives the same answer, so the correct pair can
         * only be chosen by reading the code.
         */
        public static final int REPLENISH_STATUS_SIGN_IN = 1;
        public static final int REPLENISH_STATUS_UN_SIGN_IN = 0;

        private int signId;
        private int userid;
        /**
         * signTime and replenishtime are kept as unparsed Strings, and they read null when unset.
         */
        private String signTime;
        private int signStatus;
        private int replenish;
        private String replenishtime;
        /**
         * year, month and day are separate ints with no range check, so setMonth(13) or setDay(0)
         * is stored as given. Nothing here says whether months count from 0 or 1.
         */
        private int year;
        private int month;
        private int day;
        private int prizeid;
        private String title;

        public int getSignId() {
            return signId;
        }

        public void setSignId(int signId) {
            this.signId = signId;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public int getReplenish() {
            return replenish;
        }

        public void setReplenish(int replenish) {
            this.replenish = replenish;
        }

        public String getReplenishtime() {
            return replenishtime;
        }

        public void setReplenishtime(String replenishtime) {
            this.replenishtime = replenishtime;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getPrizeid() {
            return prizeid;
        }

        public void setPrizeid(int prizeid) {
            this.prizeid = prizeid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Quotes only the String fields signTime, replenishtime and title; all other values
            // print as bare numbers.
            return "SignInData{" +
                    "signId=" + signId +
                    ", userid=" + userid +
                    ", signTime='" + signTime + '\'' +
                    ", signStatus=" + signStatus +
                    ", replenish=" + replenish +
                    ", replenishtime='" + replenishtime + '\'' +
                    ", year=" + year +
                    ", month=" + month +
                    ", day=" + day +
                    ", prizeid=" + prizeid +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
