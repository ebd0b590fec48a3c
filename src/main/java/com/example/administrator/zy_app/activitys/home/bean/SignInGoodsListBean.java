/*
 * Sign-in reward list: a result code and items. Each item has receiveid, title, pic, and three
 * ints: receive, continuesign and receivestatus.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import java.io.Serializable;
import java.util.List;

public class SignInGoodsListBean {

    private int result;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Items implement Serializable, but the outer bean does not.
     */
    public static class DataBean implements Serializable {
        private int receiveid;
        private String title;
        private String pic;
        private int receive; //需要连续签到的天数
        /**
         * An int without a comment in the code; like the other ints here it reads 0 when absent.
         */
        private int continuesign;
        private int receivestatus; //0未领取 1已领取

        public int getReceiveid() {
            return receiveid;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public int getReceive() {
            return receive;
        }

        public int getContinuesign() {
            return continuesign;
        }

        public int getReceivestatus() {
            return receivestatus;
        }
    }
}
