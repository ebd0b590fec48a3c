/*
 * Holds a three-level tree of plain values: an outer object with an int result, a String msg and
 * one DataBean, whose shopname list holds ShopnameBean entries, each with its own appProjectList
 * of AppProjectListBean entries. Nothing here computes, checks or links values. Each getter
 * returns exactly what the matching setter last stored, so the totals at one level agree with the
 * figures below them only if whoever fills the beans makes them agree. None of the classes
 * implement Serializable or override toString, so printing one gives only the default
 * class-name-and-hash form.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import java.util.List;

public class ConfirmOrderDetailBean {
    /**
     * A primitive int reads 0 when never set, so callers cannot tell a stored 0 from a value that
     * was never assigned.
     */
    private int result;
    private String msg;
    /**
     * Stays null until setData is called, so a chain such as getData().getShopname() must handle a
     * null at this level and again at the list level.
     */
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This is a static nested class, so it holds no reference to an outer instance. With no
     * constructor declared, Java supplies a public no-argument one, so it can be created on its
     * own.
     */
    public static class DataBean {
        /**
         * The four totals are independent doubles. Nothing here sums the per-entry freight or
         * seller totals into them, so setting freight on an entry leaves allTotalFreight
         * unchanged.
         */
        private double allTotalFreight;
        private double allTotalPrice;
        private double allTotalDevote;
        private double totalJj;
        /**
         * Stored and returned by reference. setShopname keeps the caller's list rather than a
         * copy, and edits made through the list from getShopname change this bean's contents.
         */
        private List<ShopnameBean> shopname;

        public double getAllTotalFreight() {
            return allTotalFreight;
        }

        public void setAllTotalFreight(double allTotalFreight) {
            this.allTotalFreight = allTotalFreight;
        }

        public double getAllTotalPrice() {
            return allTotalPrice;
        }

        public void setAllTotalPrice(double allTotalPrice) {
            this.allTotalPrice = allTotalPrice;
        }

        public double getAllTotalDevote() {
            return allTotalDevote;
        }

        public void setAllTotalDevote(double allTotalDevote) {
            this.allTotalDevote = allTotalDevote;
        }

        public double getTotalJj() {
            return totalJj;
        }

        public void setTotalJj(double totalJj) {
            this.totalJj = totalJj;
        }

        public List<ShopnameBean> getShopname() {
            return shopname;
        }

        public void setShopname(List<ShopnameBean> shopname) {
            this.shopname = shopname;
        }

        /**
         * One element of the shopname list; like its parent, it only holds what its setters
         * receive.
         */
        public static class ShopnameBean {
            /**
             * sellid is a String, while AppProjectListBean keeps sellerid as an int. Comparing
             * them needs an explicit conversion: Integer.toString(12) equals "12" but not "012".
             */
            private String sellid;
            private String favour;
            /**
             * freight, sellerTotalDevote and sellerTotalPrice are kept apart from the DataBean
             * totals, and none is recalculated when the item list changes.
             */
            private double freight;
            private String sellName;
            private double sellerTotalDevote;
            private double sellerTotalPrice;
            /**
             * favour and sendType are free Strings with no check on their content, and they read
             * null when unset.
             */
            private String sendType;
            /**
             * Shared by reference like shopname; it may be null or empty.
             */
            private List<AppProjectListBean> appProjectList;

            public String getSellid() {
                return sellid;
            }

            public void setSellid(String sellid) {
                this.sellid = sellid;
            }

            public String getFavour() {
                return favour;
            }

            public void setFavour(String favour) {
                this.favour = favour;
            }

            public double getFreight() {
                return freight;
            }

            public void setFreight(double freight) {
                this.freight = freight;
            }

            public String getSellName() {
                return sellName;
            }

            public void setSellName(String sellName) {
                this.sellName = sellName;
            }

            public double getSellerTotalDevote() {
                return sellerTotalDevote;
            }

            public void setSellerTotalDevote(double sellerTotalDevote) {
                this.sellerTotalDevote = sellerTotalDevote;
            }

            public double getSellerTotalPrice() {
                return sellerTotalPrice;
            }

            public void setSellerTotalPrice(double sellerTotalPrice) {
                this.sellerTotalPrice = sellerTotalPrice;
            }

            public String getSendType() {
                return sendType;
            }

            public void setSendType(String sendType) {
                this.sendType = sendType;
            }

            public List<AppProjectListBean> getAppProjectList() {
                return appProjectList;
            }

            public void setAppProjectList(List<AppProjectListBean> appProjectList) {
                this.appProjectList = appProjectList;
            }

            /**
             * One element of an entry's appProjectList, made only of primitives and Strings with
             * no derived values.
             */
            public static class AppProjectListBean {
                private int itemid;
                private double productDevote;
                /**
                 * productEmail is a double, so it reads 0.0 when unset.
                 */
                private double productEmail;
                private int productIndustry;
                private String productName;
                /**
                 * productNum and totalPrice are stored separately, and totalPrice is not computed
                 * from productNum times productPrice. For example, changing productNum from 1 to 3
                 * leaves totalPrice as it was.
                 */
                private int productNum;
                private String productPara;
                private String productPic;
                /**
                 * productPrice and productPriceRmb are two independent doubles; neither is
                 * converted from the other here.
                 */
                private double productPrice;
                private double productPriceRmb;
                private String productSPic;
                private String productType;
                private int productid;
                private String sellerName;
                private int sellerid;
                private double totalPrice;

                public int getItemid() {
                    return itemid;
                }

                public void setItemid(int itemid) {
                    this.itemid = itemid;
                }

                public double getProductDevote() {
                    return productDevote;
                }

                public void setProductDevote(double productDevote) {
                    this.productDevote = productDevote;
                }

                public double getProductEmail() {
                    return productEmail;
                }

                public void setProductEmail(double productEmail) {
                    this.productEmail = productEmail;
                }

                public int getProductIndustry() {
                    return productIndustry;
                }

                public void setProductIndustry(int productIndustry) {
                    this.productIndustry = productIndustry;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public int getProductNum() {
                    return productNum;
                }

                public void setProductNum(int productNum) {
                    this.productNum = productNum;
                }

                public String getProductPara() {
                    return productPara;
                }

                public void setProductPara(String productPara) {
                    this.productPara = productPara;
                }

                public String getProductPic() {
                    return productPic;
                }

                public void setProductPic(String productPic) {
                    this.productPic = productPic;
                }

                public double getProductPrice() {
                    return productPrice;
                }

                public void setProductPrice(double productPrice) {
                    this.productPrice = productPrice;
                }

                public double getProductPriceRmb() {
                    return productPriceRmb;
                }

                public void setProductPriceRmb(double productPriceRmb) {
                    this.productPriceRmb = productPriceRmb;
                }

                public String getProductSPic() {
                    return productSPic;
                }

                public void setProductSPic(String productSPic) {
                    this.productSPic = productSPic;
                }

                public String getProductType() {
                    return productType;
                }

                public void setProductType(String productType) {
                    this.productType = productType;
                }

                public int getProductid() {
                    return productid;
                }

                public void setProductid(int productid) {
                    this.productid = productid;
                }

                public String getSellerName() {
                    return sellerName;
                }

                public void setSellerName(String sellerName) {
                    this.sellerName = sellerName;
                }

                public int getSellerid() {
                    return sellerid;
                }

                public void setSellerid(int sellerid) {
                    this.sellerid = sellerid;
                }

                public double getTotalPrice() {
                    return totalPrice;
                }

                public void setTotalPrice(double totalPrice) {
                    this.totalPrice = totalPrice;
                }
            }
        }
    }
}
