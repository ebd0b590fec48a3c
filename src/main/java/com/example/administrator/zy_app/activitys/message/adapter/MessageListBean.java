/*
 * Models message groups: each DataBean is one kind of message with a name and its own list of
 * MessageBean entries holding text, time, seller image and detail strings. The outer class is not
 * Serializable but both nested classes are, so a single group can be serialized on its own.
 */
package com.example.administrator.zy_app.activitys.message.adapter;

import java.io.Serializable;
import java.util.List;

public class MessageListBean {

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

    public static class DataBean implements Serializable {
        private int messagetype; //1客服 2物流 3系统
        private String typename;
        /**
         * Null unless filled; check it before indexing into it.
         */
        private List<MessageBean> message;

        public int getMessagetype() {
            return messagetype;
        }

        public String getTypename() {
            return typename;
        }

        public List<MessageBean> getMessage() {
            return message;
        }

        public static class MessageBean implements Serializable {
            private String messagecoment;
            private String messagetime;
            private String sellerimage;
            private String detail;

            public String getMessagecoment() {
                return messagecoment;
            }

            public String getMessagetime() {
                return messagetime;
            }

            public String getSellerimage() {
                return sellerimage;
            }

            public String getDetail() {
                return detail;
            }
        }
    }
}
