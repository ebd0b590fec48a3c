/*
 * Wraps an int result and a list of entries, each with a bonusContent text, a grantTime String and
 * a double money amount; unlike most beans in this package there is no msg field.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.util.List;

public class RedPacketBonusBean {

    private int result;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bonusContent;
        private String grantTime;
        private double money;

        public String getBonusContent() {
            return bonusContent;
        }

        public String getGrantTime() {
            return grantTime;
        }

        public double getMoney() {
            return money;
        }
    }
}
