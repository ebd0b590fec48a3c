/*
 * Two-level category tree with a result code and a message. Each DataBean group has a name and an
 * onlist of OnlistBeanX leaves with id, name and picture. Unlike the three-level tree, none of
 * these classes implements Serializable.
 */
package com.example.administrator.zy_app.activitys.classification.bean;

import java.util.List;

public class ClassificationTreeBean {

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
        private String itemName;
        private List<OnlistBeanX> onlist;

        public String getItemName() {
            return itemName;
        }

        public List<OnlistBeanX> getOnlist() {
            return onlist;
        }

        /**
         * Leaf entry; itemid is an int and defaults to 0.
         */
        public static class OnlistBeanX {
            private int itemid;
            private String itemName;
            private String itemPic;

            public int getItemid() {
                return itemid;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemPic() {
                return itemPic;
            }
        }
    }
}
