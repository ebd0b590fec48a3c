/*
 * Holds an account summary: an int result and a DataBean with two double amounts, amountMoney and
 * avariableMoney, both exposed through getters only.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

public class RedPacketAccountBean {

    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double amountMoney;
        private double avariableMoney;

        public double getAmountMoney() {
            return amountMoney;
        }

        public double getAvariableMoney() {
            return avariableMoney;
        }
    }
}
