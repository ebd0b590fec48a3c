/*
 * Sign-in card reply: a result code and one data object with an int dictionid, a dictname and a
 * remark.
 */
package com.example.administrator.zy_app.activitys.home.bean;

public class SignInCardBean {

    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int dictionid;
        private String dictname;
        private String remark; //价格

        public int getDictionid() {
            return dictionid;
        }

        public String getDictname() {
            return dictname;
        }

        /**
         * remark is a string, so parse it before doing any arithmetic with it.
         */
        public String getRemark() {
            return remark;
        }
    }
}
