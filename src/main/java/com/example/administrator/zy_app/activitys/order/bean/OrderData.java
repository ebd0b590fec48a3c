/*
 * Serializable holder of order data. It keeps product ids, product quantity and product type as
 * strings, a further ids string, and two integer type codes, each with a plain getter and setter.
 * Because it is Serializable, it can be carried through Java serialization, such as an Intent
 * extra or a Bundle.
 */
package com.example.administrator.zy_app.activitys.order.bean;

import java.io.Serializable;

public class OrderData implements Serializable {

    private String productIds;
    private String productNum;
    private String productType;
    private String ids;
    private int ordertype;
    private int propertyType;

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(int ordertype) {
        this.ordertype = ordertype;
    }

    public int getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(int propertyType) {
        this.propertyType = propertyType;
    }
}
