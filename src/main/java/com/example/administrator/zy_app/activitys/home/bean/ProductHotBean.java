/*
 * Hot-item entries, each with an int dictionid, a dictname and an m_pic string. The list is
 * returned as held and may be null.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import java.util.List;

public class ProductHotBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int dictionid;
        private String dictname;
        private String m_pic;

        public int getDictionid() {
            return dictionid;
        }

        public String getDictname() {
            return dictname;
        }

        public String getM_pic() {
            return m_pic;
        }
    }
}
