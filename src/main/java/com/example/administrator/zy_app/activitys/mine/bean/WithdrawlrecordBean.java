/*
 * Lists withdrawal records, each with a withdrawapplytotal amount kept as a String, a createtime
 * String, a remark and an int status whose codes are not defined here; an int result and msg wrap
 * the list.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.util.List;

public class WithdrawlrecordBean {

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
        private String withdrawapplytotal;
        private String createtime;
        private String remark;
        private int status;

        public String getWithdrawapplytotal() {
            return withdrawapplytotal;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }
    }
}
