/*
 * Holds an order detail response: a result code, a message and one DataBean with the order's
 * header fields. That DataBean in turn holds a list of OrderDetBean line items. All three types
 * implement Serializable, so the whole object graph can go through Java serialization. Apart from
 * accessors, the only code is the toString methods, and these nest. Printing the outer bean prints
 * data through DataBean.toString, whose orderDet list prints each item through
 * OrderDetBean.toString.
 */
package com.example.administrator.zy_app.activitys.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written before the change then fail to read
 * back with InvalidClassException. The same holds for both nested classes.
 */
public class OrderDetailBean implements  Serializable{

    /**
     * One call dumps the whole order because data prints through DataBean.toString, and a null
     * data prints as data=null. Text is quoted, so msg ok gives msg='ok'.
     */
    @Override
    public String toString() {
        return "OrderDetailBean{" +
                "result=" + result +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A primitive, so it is 0 when never set.
     */
    private int result;
    private String msg;
    /**
     * One order object, not a list; it is null until set.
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

    /**
     * Returns the held DataBean itself, so edits made through it change this response.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable: serializing the outer bean walks into this object, and any member
     * that can't be serialized raises NotSerializableException at write time.
     */
    public static class DataBean implements Serializable{

        /**
         * ordertype, orderstatus, paystyle and paystatus are raw int codes; nothing in this class
         * maps them to text.
         */
        private int ordertype;
        private String address;
        private String sellerName;
        private int orderstatus;
        /**
         * Amounts here are doubles, and an unset one reads 0.0, which looks the same as a real
         * zero.
         */
        private double orderprice;
        private String orderno;
        /**
         * A String here but an int in OrderDetBean; compare the two only after converting one
         * side, because "12" never equals 12 as objects.
         */
        private String orderid;
        private double productprice;
        private int paystyle;
        private String pmodeStr;
        private double balanceprice;
        private String sellerPic;
        /**
         * Shares its name with OrderDetBean.accountMon, a separate per-item field; nothing here
         * links the two.
         */
        private double accountMon;
        private String productnameStr;
        private String addrUser;
        private String linkMobile;
        /**
         * Declared with a wildcard element type, so elements can be read only as Object and
         * nothing but null can be added through it. During serialization each element must itself
         * be Serializable.
         */
        private List<?> shopcartids;
        /**
         * completedate, fhtime, orderdate, payTime and deliverydate are all held as unparsed text,
         * so any format check or date ordering is left to the caller.
         */
        private String completedate;
        private double favourable;
        private String fhtime;
        private String orderdate;
        private double orderdeposit;
        private String payTime;
        private int paystatus;
        /**
         * Typed Object, so it holds whatever value is stored, and serialization fails if that
         * value isn't Serializable. shopCart below follows the same rule.
         */
        private Object product;
        private double productEmail;
        /**
         * productId and productNum sit beside the orderDet list, and nothing here keeps them in
         * step with the line items.
         */
        private int productId;
        private int productNum;
        /**
         * Same name as OrderDetBean.sellerid; the header value and the per-item values are stored
         * separately.
         */
        private int sellerid;
        private double shareprofit;
        private Object shopCart;
        private int userid;
        private int zbuserid;

        /**
         * The order's line items, one OrderDetBean each; null until set.
         */
        private List<OrderDetBean> orderDet;
        private String deliverydate;
        public List<OrderDetBean> getOrderDet() {
            return orderDet;
        }

        public void setOrderDet(List<OrderDetBean> orderDet) {
            this.orderDet = orderDet;
        }

        /**
         * singleCom and singleNumber have their accessors ahead of their field declarations, which
         * Java allows inside method bodies.
         */
        public String getSingleCom() {
            return singleCom;
        }

        public void setSingleCom(String singleCom) {
            this.singleCom = singleCom;
        }

        public String getSingleNumber() {
            return singleNumber;
        }

        public void setSingleNumber(String singleNumber) {
            this.singleNumber = singleNumber;
        }

        /**
         * Left out of DataBean.toString, which prints singleNumber but not this field.
         */
        private String singleCom;
        private String singleNumber;

        public int getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(int ordertype) {
            this.ordertype = ordertype;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public int getOrderstatus() {
            return orderstatus;
        }

        public void setOrderstatus(int orderstatus) {
            this.orderstatus = orderstatus;
        }

        public double getOrderprice() {
            return orderprice;
        }

        public void setOrderprice(double orderprice) {
            this.orderprice = orderprice;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        /**
         * Returns the String form of the id, unlike OrderDetBean.getOrderid, which returns int.
         */
        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public double getProductprice() {
            return productprice;
        }

        public void setProductprice(double productprice) {
            this.productprice = productprice;
        }

        public int getPaystyle() {
            return paystyle;
        }

        public void setPaystyle(int paystyle) {
            this.paystyle = paystyle;
        }

        public String getPmodeStr() {
            return pmodeStr;
        }

        public void setPmodeStr(String pmodeStr) {
            this.pmodeStr = pmodeStr;
        }

        public double getBalanceprice() {
            return balanceprice;
        }

        public void setBalanceprice(double balanceprice) {
            this.balanceprice = balanceprice;
        }

        public String getSellerPic() {
            return sellerPic;
        }

        public void setSellerPic(String sellerPic) {
            this.sellerPic = sellerPic;
        }

        public double getAccountMon() {
            return accountMon;
        }

        public void setAccountMon(double accountMon) {
            this.accountMon = accountMon;
        }

        public String getProductnameStr() {
            return productnameStr;
        }

        public void setProductnameStr(String productnameStr) {
            this.productnameStr = productnameStr;
        }

        public String getAddrUser() {
            return addrUser;
        }

        public void setAddrUser(String addrUser) {
            this.addrUser = addrUser;
        }

        public String getLinkMobile() {
            return linkMobile;
        }

        public void setLinkMobile(String linkMobile) {
            this.linkMobile = linkMobile;
        }

        public String getDeliverydate() {
            return deliverydate;
        }

        public void setDeliverydate(String deliverydate) {
            this.deliverydate = deliverydate;
        }
        /**
         * Returns the stored list itself, not a copy; because of the wildcard, callers can read
         * elements only as Object.
         */
        public List<?> getShopcartids() {
            return shopcartids;
        }

        public void setShopcartids(List<?> shopcartids) {
            this.shopcartids = shopcartids;
        }

        public String getCompletedate() {
            return completedate;
        }

        public void setCompletedate(String completedate) {
            this.completedate = completedate;
        }

        public double getFavourable() {
            return favourable;
        }

        public void setFavourable(double favourable) {
            this.favourable = favourable;
        }

        public String getFhtime() {
            return fhtime;
        }

        public void setFhtime(String fhtime) {
            this.fhtime = fhtime;
        }

        public String getOrderdate() {
            return orderdate;
        }

        public void setOrderdate(String orderdate) {
            this.orderdate = orderdate;
        }

        public double getOrderdeposit() {
            return orderdeposit;
        }

        public void setOrderdeposit(double orderdeposit) {
            this.orderdeposit = orderdeposit;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public int getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(int paystatus) {
            this.paystatus = paystatus;
        }

        /**
         * Callers must cast the result, and its runtime type depends on what was stored.
         */
        public Object getProduct() {
            return product;
        }

        public void setProduct(Object product) {
            this.product = product;
        }

        public double getProductEmail() {
            return productEmail;
        }

        public void setProductEmail(double productEmail) {
            this.productEmail = productEmail;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public int getSellerid() {
            return sellerid;
        }

        public void setSellerid(int sellerid) {
            this.sellerid = sellerid;
        }

        public double getShareprofit() {
            return shareprofit;
        }

        public void setShareprofit(double shareprofit) {
            this.shareprofit = shareprofit;
        }

        public Object getShopCart() {
            return shopCart;
        }

        public void setShopCart(Object shopCart) {
            this.shopCart = shopCart;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getZbuserid() {
            return zbuserid;
        }

        public void setZbuserid(int zbuserid) {
            this.zbuserid = zbuserid;
        }

        /**
         * Prints every DataBean field except singleCom, mostly in alphabetical order rather than
         * declaration order. String fields are wrapped in single quotes, so a null address prints
         * as address='null'. orderDet and shopcartids print through List.toString, which calls
         * each element's own toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "accountMon=" + accountMon +
                    ", addrUser='" + addrUser + '\'' +
                    ", address='" + address + '\'' +
                    ", balanceprice=" + balanceprice +
                    ", completedate='" + completedate + '\'' +
                    ", deliverydate='" + deliverydate + '\'' +
                    ", fhtime='" + fhtime + '\'' +
                    ", favourable=" + favourable +
                    ", linkMobile='" + linkMobile + '\'' +
                    ", orderdate='" + orderdate + '\'' +
                    ", orderdeposit=" + orderdeposit +
                    ", orderid='" + orderid + '\'' +
                    ", orderno='" + orderno + '\'' +
                    ", orderprice=" + orderprice +
                    ", orderstatus=" + orderstatus +
                    ", ordertype=" + ordertype +
                    ", payTime='" + payTime + '\'' +
                    ", paystatus=" + paystatus +
                    ", paystyle=" + paystyle +
                    ", pmodeStr='" + pmodeStr + '\'' +
                    ", product=" + product +
                    ", productEmail=" + productEmail +
                    ", productId=" + productId +
                    ", productNum=" + productNum +
                    ", productnameStr='" + productnameStr + '\'' +
                    ", productprice=" + productprice +
                    ", sellerName='" + sellerName + '\'' +
                    ", sellerPic='" + sellerPic + '\'' +
                    ", singleNumber='" + singleNumber + '\'' +
                    ", sellerid=" + sellerid +
                    ", shareprofit=" + shareprofit +
                    ", shopCart=" + shopCart +
                    ", userid=" + userid +
                    ", zbuserid=" + zbuserid +
                    ", orderDet=" + orderDet +
                    ", shopcartids=" + shopcartids +
                    '}';
        }

        /**
         * Serializable for the same reason as DataBean, since serialization reaches it through the
         * orderDet list.
         */
        public static class OrderDetBean implements Serializable {
            private double accountMon;

            /**
             * Fields print in ASCII-sorted name order, so productSPic comes before productid.
             * Strings are quoted, so productName Tea prints as productName='Tea'.
             */
            @Override
            public String toString() {
                return "OrderDetBean{" +
                        "accountMon=" + accountMon +
                        ", detailid=" + detailid +
                        ", mdetailids='" + mdetailids + '\'' +
                        ", orderid=" + orderid +
                        ", pmodelid=" + pmodelid +
                        ", productName='" + productName + '\'' +
                        ", productOffer='" + productOffer + '\'' +
                        ", productPic='" + productPic + '\'' +
                        ", productSPic='" + productSPic + '\'' +
                        ", productid=" + productid +
                        ", productnum=" + productnum +
                        ", productprice=" + productprice +
                        ", productrlb=" + productrlb +
                        ", producttotal=" + producttotal +
                        ", sellerid=" + sellerid +
                        ", shareprofit=" + shareprofit +
                        '}';
            }

            public double getAccountMon() {
                return accountMon;
            }

            public void setAccountMon(double accountMon) {
                this.accountMon = accountMon;
            }

            public int getDetailid() {
                return detailid;
            }

            public void setDetailid(int detailid) {
                this.detailid = detailid;
            }

            public String getMdetailids() {
                return mdetailids;
            }

            public void setMdetailids(String mdetailids) {
                this.mdetailids = mdetailids;
            }

            /**
             * int here, whereas DataBean.orderid is text, so code matching items to their order
             * must convert one side first.
             */
            public int getOrderid() {
                return orderid;
            }

            public void setOrderid(int orderid) {
                this.orderid = orderid;
            }

            public int getPmodelid() {
                return pmodelid;
            }

            public void setPmodelid(int pmodelid) {
                this.pmodelid = pmodelid;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProductOffer() {
                return productOffer;
            }

            public void setProductOffer(String productOffer) {
                this.productOffer = productOffer;
            }

            public String getProductPic() {
                return productPic;
            }

            public void setProductPic(String productPic) {
                this.productPic = productPic;
            }

            public String getProductSPic() {
                return productSPic;
            }

            public void setProductSPic(String productSPic) {
                this.productSPic = productSPic;
            }

            public int getProductid() {
                return productid;
            }

            public void setProductid(int productid) {
                this.productid = productid;
            }

            public int getProductnum() {
                return productnum;
            }

            public void setProductnum(int productnum) {
                this.productnum = productnum;
            }

            public double getProductprice() {
                return productprice;
            }

            public void setProductprice(double productprice) {
                this.productprice = productprice;
            }

            public double getProductrlb() {
                return productrlb;
            }

            public void setProductrlb(double productrlb) {
                this.productrlb = productrlb;
            }

            public double getProducttotal() {
                return producttotal;
            }

            public void setProducttotal(double producttotal) {
                this.producttotal = producttotal;
            }

            public int getSellerid() {
                return sellerid;
            }

            public void setSellerid(int sellerid) {
                this.sellerid = sellerid;
            }

            public double getShareprofit() {
                return shareprofit;
            }

            public void setShareprofit(double shareprofit) {
                this.shareprofit = shareprofit;
            }

            /**
             * The remaining fields are declared after the accessors that use them, which Java
             * allows; only accountMon is declared at the top.
             */
            private int detailid;
            /**
             * Held as one String, and nothing here splits it into separate ids.
             */
            private String mdetailids;
            private int orderid;
            private int pmodelid;
            private String productName;
            private String productOffer;
            private String productPic;
            private String productSPic;
            private int productid;
            private int productnum;
            private double productprice;
            private double productrlb;
            /**
             * Stored as given, not computed from productprice and productnum, so nothing here
             * keeps the three consistent.
             */
            private double producttotal;
            private int sellerid;
            private double shareprofit;
        }
    }
}
