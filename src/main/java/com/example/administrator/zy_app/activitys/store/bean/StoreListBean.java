/*
 * Carries a store's icon and name for one entry of a store list, both set through setters.
 */
package com.example.administrator.zy_app.activitys.store.bean;

public class StoreListBean {

    private String storeIcon;
    private String storeName;

    public void setStoreIcon(String storeIcon) {
        this.storeIcon = storeIcon;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
