/*
 * Holds a parsed shopping-cart list: a result code plus a list of seller groups, each holding its
 * own product lines. Every level has a selectAll flag with a setter, and the seller and product
 * levels also have getters for it, so selection state is kept on the same objects that hold the
 * data. Product quantity also has a setter, so a quantity change can be written back into the
 * item.
 */
package com.example.administrator.zy_app.activitys.shopcar.bean;

import java.util.List;

public class ShopcarListBean {

    private int result;
    private boolean selectAll;
    /**
     * No setter or initializer exists here, so this stays null until something fills the field;
     * getData returns the list itself, so changes made through it change this bean.
     */
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One seller's group in the cart: seller name, a group-level selection flag and the product
     * lines under that seller.
     */
    public static class DataBean {
        private String sellername;
        private boolean selectAll;
        private List<ProductListBean> productList;

        public String getSellername() {
            return sellername;
        }

        public boolean isSelectAll() {
            return selectAll;
        }

        public void setSelectAll(boolean selectAll) {
            this.selectAll = selectAll;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /**
         * One cart line: cart entry id, product id, name, picture, spec ids, price, offer,
         * quantity and selection flag.
         */
        public static class ProductListBean {
            private int shopcartid;
            private int productid;
            private String productName;
            private String productPic;
            private String mdetailids; //规格
            /**
             * The price is kept as a string while productOffer is a double, so any arithmetic on
             * the price must parse it first.
             */
            private String productPriceRmb;
            private double productOffer;
            private int productnum;
            private boolean selectAll;

            public int getShopcartid() {
                return shopcartid;
            }

            public int getProductid() {
                return productid;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPic() {
                return productPic;
            }

            public String getMdetailids() {
                return mdetailids;
            }

            public String getProductPriceRmb() {
                return productPriceRmb;
            }

            public double getProductOffer() {
                return productOffer;
            }

            public int getProductnum() {
                return productnum;
            }

            /**
             * No range check is done, so zero or negative quantities are stored exactly as given.
             */
            public void setProductnum(int productnum) {
                this.productnum = productnum;
            }

            public boolean isSelectAll() {
                return selectAll;
            }

            public void setSelectAll(boolean selectAll) {
                this.selectAll = selectAll;
            }
        }
    }
}
