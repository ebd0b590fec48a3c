/*
 * Message list reply: a result code, a message, and a list of DataBean items, each with text in
 * smsgContent and an int type. getData returns the list as held and may be null.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import java.util.List;

public class MessageBean {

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
        private String smsgContent;
        private int type; //消息类型，也是列表的条目类型

        public String getSmsgContent() {
            return smsgContent;
        }

        public int getType() {
            return type;
        }
    }
}
