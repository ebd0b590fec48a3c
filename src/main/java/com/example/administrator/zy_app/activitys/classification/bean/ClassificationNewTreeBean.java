/*
 * Holds a three-level category tree together with a result code and a message. Each Data1Bean has
 * a name and an onlist2 list of Onlist2BeanX, each Onlist2BeanX has a name and an onlist3 list,
 * and each Onlist3Bean leaf holds an item id, a name and a picture string.
 */
package com.example.administrator.zy_app.activitys.classification.bean;

import java.io.Serializable;
import java.util.List;

public class ClassificationNewTreeBean implements Serializable {

    private int result;
    private String msg;
    private List<Data1Bean> data1;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data1Bean> getData1() {
        return data1;
    }

    /**
     * First level: only a name and its children. Ids exist only on the leaves.
     */
    public static class Data1Bean implements Serializable {
        private String itemName;
        private List<Onlist2BeanX> onlist2;

        public String getItemName() {
            return itemName;
        }

        public List<Onlist2BeanX> getOnlist2() {
            return onlist2;
        }

        /**
         * Second level: a name and the onlist3 leaves under it.
         */
        public static class Onlist2BeanX implements Serializable {
            private String itemName;
            private List<Onlist3Bean> onlist3;

            public String getItemName() {
                return itemName;
            }

            public List<Onlist3Bean> getOnlist3() {
                return onlist3;
            }

            /**
             * Leaf of the tree; the only level that carries an id and a picture.
             */
            public static class Onlist3Bean implements Serializable {
                /**
                 * An int, so it reads 0 when it was never set.
                 */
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
}
