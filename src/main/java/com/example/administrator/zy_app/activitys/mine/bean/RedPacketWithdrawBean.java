/*
 * Holds a withdrawal list response: a message, a result code and a list of DataBean records. Each
 * record has an id, an amount, a user id, a status code, creation, pass and reject times as text,
 * and a deletion flag. Only accessors and toString live here; nothing is validated.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.util.List;

public class RedPacketWithdrawBean {

    private String msg;
    private int result;
    /**
     * Null until set; toString prints it through List.toString, which shows each record through
     * DataBean.toString.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * For example, msg ok, result 1 and an empty list print as RedPacketWithdrawBean{msg='ok',
     * result=1, data=[]}.
     */
    @Override
    public String toString() {
        return "RedPacketWithdrawBean{" +
                "msg='" + msg + '\'' +
                ", result=" + result +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        private int withdrawalId;
        /**
         * A double amount, 0.0 until set.
         */
        private double withdrawalMoney;
        private int userId;
        /**
         * A raw int status code that nothing in this class maps to text.
         */
        private int withdrawalStatus;
        /**
         * The times are kept as given text, and a null one prints as 'null' in toString.
         */
        private String creatTime;
        private String passTime;
        private String rejectTime;
        /**
         * getIsDel gives a bean property named isDel under JavaBeans rules; an is-style getter for
         * the same property would be named isIsDel.
         */
        private boolean isDel;

        public int getWithdrawalId() {
            return withdrawalId;
        }

        public void setWithdrawalId(int withdrawalId) {
            this.withdrawalId = withdrawalId;
        }

        public double getWithdrawalMoney() {
            return withdrawalMoney;
        }

        public void setWithdrawalMoney(double withdrawalMoney) {
            this.withdrawalMoney = withdrawalMoney;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getWithdrawalStatus() {
            return withdrawalStatus;
        }

        public void setWithdrawalStatus(int withdrawalStatus) {
            this.withdrawalStatus = withdrawalStatus;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getPassTime() {
            return passTime;
        }

        public void setPassTime(String passTime) {
            this.passTime = passTime;
        }

        public String getRejectTime() {
            return rejectTime;
        }

        public void setRejectTime(String rejectTime) {
            this.rejectTime = rejectTime;
        }

        public boolean getIsDel() {
            return isDel;
        }

        public void setIsDel(boolean isDel) {
            this.isDel = isDel;
        }

        /**
         * Prints the fields in declaration order, with isDel shown as true or false and each time
         * quoted.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "withdrawalId=" + withdrawalId +
                    ", withdrawalMoney=" + withdrawalMoney +
                    ", userId=" + userId +
                    ", withdrawalStatus=" + withdrawalStatus +
                    ", creatTime='" + creatTime + '\'' +
                    ", passTime='" + passTime + '\'' +
                    ", rejectTime='" + rejectTime + '\'' +
                    ", isDel=" + isDel +
                    '}';
        }
    }
}
