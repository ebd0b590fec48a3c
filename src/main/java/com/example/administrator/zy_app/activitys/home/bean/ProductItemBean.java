/*
 * Item list reply: a result code, a message, and items with itemid, itemName and itemPic.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import java.io.Serializable;
import java.util.List;

public class ProductItemBean {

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

    /**
     * Items implement Serializable, but the outer bean does not.
     */
    public static class DataBean implements Serializable {
        private int itemid;
        private String itemName;
        private String itemPic;

        public int getItemid() {
            return itemid;
        }

        public String getItemName() {
            return itemName;
        }

        /**
         * The only setter in this file. It changes the name in place and leaves the id and the
         * picture alone.
         */
        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemPic() {
            return itemPic;
        }
    }
}
