/*
 * Holds a response with a numeric result, a message and a list of invitation entries. Each entry
 * is a flat record of strings plus one int id. There are only getters, so every field stays at its
 * default (0 or null) unless something outside the class writes it.
 */
package com.example.administrator.zy_app.activitys.invitation;

import java.util.List;

public class InvitationDetailBean {

    private int result;
    private String msg;
    /**
     * Stays null if never filled, so check it before iterating.
     */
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

    /**
     * Static, so it can be created without an outer instance. yqruserid is its only numeric field;
     * level, type and status are all kept as strings.
     */
    public static class DataBean {
        private String yqcodeid;
        private int yqruserid;
        private String yqrusername;
        private String yqphone;
        private String usermage;
        private String level;
        private String type;
        private String status;
        private String yqtime;

        public String getYqcodeid() {
            return yqcodeid;
        }

        public int getYqruserid() {
            return yqruserid;
        }

        public String getYqrusername() {
            return yqrusername;
        }

        public String getYqphone() {
            return yqphone;
        }

        public String getUsermage() {
            return usermage;
        }

        public String getLevel() {
            return level;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getYqtime() {
            return yqtime;
        }
    }
}
