/*
 * Holds a result int, a msg String and a DataBean that describes one record along with two lists,
 * of CommonAttachBean and CouponBean entries. Every class in this tree implements Serializable, so
 * the whole graph can pass through Java object serialization, provided the List objects assigned
 * to commonAttach and coupon are themselves serializable types such as ArrayList. All getters
 * return the stored field as it is, except getProductOffer, which turns null into an empty string.
 * Each class overrides toString, and the outer text nests the DataBean text, which in turn nests
 * each list element's own text.
 */
package com.example.administrator.zy_app.activitys.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and bytes written before the change then fail
 * to deserialize with InvalidClassException. The same holds for each nested class.
 */
public class ProductDetailBean implements Serializable{

    /**
     * Reads 0 when never set, so an absent result cannot be told apart from a real 0.
     */
    private int result;
    private String msg;
    /**
     * Null until set. toString still works then, because string concatenation turns a null
     * reference into the text null instead of throwing.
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

    @Override
    public String toString() {
        return "ProductDetailBean{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Serializing this object also writes both lists and every element in them. That is why
     * CommonAttachBean and CouponBean implement Serializable as well.
     */
    public static class DataBean implements Serializable {
        /**
         * The int and double fields default to 0 and 0.0, so a counter such as browseNum that was
         * never set looks like a real zero to callers.
         */
        private int addUser;
        private int browseNum;
        private int collectNum;
        private int downNum;
        private int downRealNum;
        /**
         * hasChild is an int, not a boolean, so any int is accepted; no code here maps it to true
         * or false.
         */
        private int hasChild;
        /**
         * Unlike productOffer, htmlSrc, videoUrl and the other String fields come back null from
         * their getters when unset, so callers must check them before use.
         */
        private String htmlSrc;
        private String itemName;
        private int itemid;
        private double paramscore;
        private int productBrand;
        private String productCode;
        private String productContents;
        private double productEmail;
        private String productFile;
        private int productHot;
        private int productIndustry;
        private String productIndustryName;
        private String productKey;
        private String productName;
        /**
         * productOffer is the only field whose getter substitutes a value. toString reads the
         * field directly, though, so it still shows productOffer='null' where the getter returns
         * "".
         */
        private String productOffer;
        private String productPara;
        private String productPic;
        private double productPrice;
        private double productPriceRmb;
        private int productRecommad;
        private String productSPic;
        private String productSimName;
        private String productaddr;
        private int productid;
        private int productmonthNum;
        private int productnum;
        private double productsprl;
        private String realName;
        private String sellerAddr;
        /**
         * sellerid also appears on each CouponBean, and nothing here checks that the two values
         * agree.
         */
        private int sellerid;
        private int sort;
        private int status;
        private String videoUrl;
        /**
         * commonAttach and coupon are held by reference and may be null or empty. Their getters
         * hand back the same list object, so changes made through it show up in this bean.
         */
        private List<CommonAttachBean> commonAttach;
        private List<CouponBean> coupon;

        public int getAddUser() {
            return addUser;
        }

        public void setAddUser(int addUser) {
            this.addUser = addUser;
        }

        public int getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        public int getDownNum() {
            return downNum;
        }

        public void setDownNum(int downNum) {
            this.downNum = downNum;
        }

        public int getDownRealNum() {
            return downRealNum;
        }

        public void setDownRealNum(int downRealNum) {
            this.downRealNum = downRealNum;
        }

        public int getHasChild() {
            return hasChild;
        }

        public void setHasChild(int hasChild) {
            this.hasChild = hasChild;
        }

        public String getHtmlSrc() {
            return htmlSrc;
        }

        public void setHtmlSrc(String htmlSrc) {
            this.htmlSrc = htmlSrc;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getItemid() {
            return itemid;
        }

        public void setItemid(int itemid) {
            this.itemid = itemid;
        }

        public double getParamscore() {
            return paramscore;
        }

        public void setParamscore(double paramscore) {
            this.paramscore = paramscore;
        }

        public int getProductBrand() {
            return productBrand;
        }

        public void setProductBrand(int productBrand) {
            this.productBrand = productBrand;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getProductContents() {
            return productContents;
        }

        public void setProductContents(String productContents) {
            this.productContents = productContents;
        }

        public double getProductEmail() {
            return productEmail;
        }

        public void setProductEmail(double productEmail) {
            this.productEmail = productEmail;
        }

        public String getProductFile() {
            return productFile;
        }

        public void setProductFile(String productFile) {
            this.productFile = productFile;
        }

        public int getProductHot() {
            return productHot;
        }

        public void setProductHot(int productHot) {
            this.productHot = productHot;
        }

        public int getProductIndustry() {
            return productIndustry;
        }

        public void setProductIndustry(int productIndustry) {
            this.productIndustry = productIndustry;
        }

        public String getProductIndustryName() {
            return productIndustryName;
        }

        public void setProductIndustryName(String productIndustryName) {
            this.productIndustryName = productIndustryName;
        }

        public String getProductKey() {
            return productKey;
        }

        public void setProductKey(String productKey) {
            this.productKey = productKey;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductOffer() {
            // The null-to-empty guard lets callers pass the result straight to length() or a text
            // view without a null check. As a result, setProductOffer(null) and
            // setProductOffer("") read back the same through this getter.
            if (productOffer == null) {
                return "";
            }
            return productOffer;
        }

        public void setProductOffer(String productOffer) {
            this.productOffer = productOffer;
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

        public int getProductRecommad() {
            return productRecommad;
        }

        public void setProductRecommad(int productRecommad) {
            this.productRecommad = productRecommad;
        }

        public String getProductSPic() {
            return productSPic;
        }

        public void setProductSPic(String productSPic) {
            this.productSPic = productSPic;
        }

        public String getProductSimName() {
            return productSimName;
        }

        public void setProductSimName(String productSimName) {
            this.productSimName = productSimName;
        }

        public String getProductaddr() {
            return productaddr;
        }

        public void setProductaddr(String productaddr) {
            this.productaddr = productaddr;
        }

        public int getProductid() {
            return productid;
        }

        public void setProductid(int productid) {
            this.productid = productid;
        }

        public int getProductmonthNum() {
            return productmonthNum;
        }

        public void setProductmonthNum(int productmonthNum) {
            this.productmonthNum = productmonthNum;
        }

        public int getProductnum() {
            return productnum;
        }

        public void setProductnum(int productnum) {
            this.productnum = productnum;
        }

        public double getProductsprl() {
            return productsprl;
        }

        public void setProductsprl(double productsprl) {
            this.productsprl = productsprl;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getSellerAddr() {
            return sellerAddr;
        }

        public void setSellerAddr(String sellerAddr) {
            this.sellerAddr = sellerAddr;
        }

        public int getSellerid() {
            return sellerid;
        }

        public void setSellerid(int sellerid) {
            this.sellerid = sellerid;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public List<CommonAttachBean> getCommonAttach() {
            return commonAttach;
        }

        public void setCommonAttach(List<CommonAttachBean> commonAttach) {
            this.commonAttach = commonAttach;
        }

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<CouponBean> coupon) {
            this.coupon = coupon;
        }

        @Override
        public String toString() {
            // Prints every field in declaration order, with String fields in single quotes. The
            // two lists print through List.toString, which calls each element's toString, so the
            // output grows with the number of attachments and coupons.
            return "DataBean{" +
                    "addUser=" + addUser +
                    ", browseNum=" + browseNum +
                    ", collectNum=" + collectNum +
                    ", downNum=" + downNum +
                    ", downRealNum=" + downRealNum +
                    ", hasChild=" + hasChild +
                    ", htmlSrc='" + htmlSrc + '\'' +
                    ", itemName='" + itemName + '\'' +
                    ", itemid=" + itemid +
                    ", paramscore=" + paramscore +
                    ", productBrand=" + productBrand +
                    ", productCode='" + productCode + '\'' +
                    ", productContents='" + productContents + '\'' +
                    ", productEmail=" + productEmail +
                    ", productFile='" + productFile + '\'' +
                    ", productHot=" + productHot +
                    ", productIndustry=" + productIndustry +
                    ", productIndustryName='" + productIndustryName + '\'' +
                    ", productKey='" + productKey + '\'' +
                    ", productName='" + productName + '\'' +
                    ", productOffer='" + productOffer + '\'' +
                    ", productPara='" + productPara + '\'' +
                    ", productPic='" + productPic + '\'' +
                    ", productPrice=" + productPrice +
                    ", productPriceRmb=" + productPriceRmb +
                    ", productRecommad=" + productRecommad +
                    ", productSPic='" + productSPic + '\'' +
                    ", productSimName='" + productSimName + '\'' +
                    ", productaddr='" + productaddr + '\'' +
                    ", productid=" + productid +
                    ", productmonthNum=" + productmonthNum +
                    ", productnum=" + productnum +
                    ", productsprl=" + productsprl +
                    ", realName='" + realName + '\'' +
                    ", sellerAddr='" + sellerAddr + '\'' +
                    ", sellerid=" + sellerid +
                    ", sort=" + sort +
                    ", status=" + status +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", commonAttach=" + commonAttach +
                    ", coupon=" + coupon +
                    '}';
        }

        /**
         * The element type of commonAttach. It must stay Serializable; otherwise serializing a
         * DataBean whose commonAttach list is non-empty throws NotSerializableException.
         */
        public static class CommonAttachBean implements Serializable {
            private String attachName;
            private String attachUrl;
            private String attachfomart;
            private int attachid;
            /**
             * attachsize is an int, so it cannot hold values above Integer.MAX_VALUE, which is
             * 2147483647. Like attachid, foreignid and typeid, it reads 0 when unset.
             */
            private int attachsize;
            private String dictname;
            private int foreignid;
            private int typeid;

            public String getAttachName() {
                return attachName;
            }

            public void setAttachName(String attachName) {
                this.attachName = attachName;
            }

            public String getAttachUrl() {
                return attachUrl;
            }

            public void setAttachUrl(String attachUrl) {
                this.attachUrl = attachUrl;
            }

            public String getAttachfomart() {
                return attachfomart;
            }

            public void setAttachfomart(String attachfomart) {
                this.attachfomart = attachfomart;
            }

            public int getAttachid() {
                return attachid;
            }

            public void setAttachid(int attachid) {
                this.attachid = attachid;
            }

            public int getAttachsize() {
                return attachsize;
            }

            public void setAttachsize(int attachsize) {
                this.attachsize = attachsize;
            }

            public String getDictname() {
                return dictname;
            }

            public void setDictname(String dictname) {
                this.dictname = dictname;
            }

            public int getForeignid() {
                return foreignid;
            }

            public void setForeignid(int foreignid) {
                this.foreignid = foreignid;
            }

            public int getTypeid() {
                return typeid;
            }

            public void setTypeid(int typeid) {
                this.typeid = typeid;
            }

            @Override
            public String toString() {
                // Follows the same convention as DataBean.toString: String fields are
                // single-quoted and null Strings print as 'null'.
                return "CommonAttachBean{" +
                        "attachName='" + attachName + '\'' +
                        ", attachUrl='" + attachUrl + '\'' +
                        ", attachfomart='" + attachfomart + '\'' +
                        ", attachid=" + attachid +
                        ", attachsize=" + attachsize +
                        ", dictname='" + dictname + '\'' +
                        ", foreignid=" + foreignid +
                        ", typeid=" + typeid +
                        '}';
            }
        }

        /**
         * The element type of coupon, under the same Serializable requirement as CommonAttachBean.
         */
        public static class CouponBean implements Serializable {
            private int couponid;
            /**
             * couponmoney and realmoney are independent doubles. Neither is derived from or
             * rounded against the other here, and toString prints them through Double's text form,
             * so a stored 5 shows as 5.0.
             */
            private double couponmoney;
            private String couponname;
            /**
             * starttime and endtime are plain Strings that are never parsed or compared here, so
             * an endtime earlier than starttime is stored as given.
             */
            private String endtime;
            private int pcouponid;
            private double realmoney;
            private int sellerid;
            private String starttime;

            public int getCouponid() {
                return couponid;
            }

            public void setCouponid(int couponid) {
                this.couponid = couponid;
            }

            public double getCouponmoney() {
                return couponmoney;
            }

            public void setCouponmoney(double couponmoney) {
                this.couponmoney = couponmoney;
            }

            public String getCouponname() {
                return couponname;
            }

            public void setCouponname(String couponname) {
                this.couponname = couponname;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public int getPcouponid() {
                return pcouponid;
            }

            public void setPcouponid(int pcouponid) {
                this.pcouponid = pcouponid;
            }

            public double getRealmoney() {
                return realmoney;
            }

            public void setRealmoney(double realmoney) {
                this.realmoney = realmoney;
            }

            public int getSellerid() {
                return sellerid;
            }

            public void setSellerid(int sellerid) {
                this.sellerid = sellerid;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            @Override
            public String toString() {
                // Lists all eight fields, quoting only the three String fields.
                return "CouponBean{" +
                        "couponid=" + couponid +
                        ", couponmoney=" + couponmoney +
                        ", couponname='" + couponname + '\'' +
                        ", endtime='" + endtime + '\'' +
                        ", pcouponid=" + pcouponid +
                        ", realmoney=" + realmoney +
                        ", sellerid=" + sellerid +
                        ", starttime='" + starttime + '\'' +
                        '}';
            }
        }
    }
}
