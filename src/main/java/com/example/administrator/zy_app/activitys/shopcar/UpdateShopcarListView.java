/*
 * Callbacks the cart adapter makes, by group and child position, for changed data, product clicks
 * and count changes.
 */
package com.example.administrator.zy_app.activitys.shopcar;

import com.example.administrator.zy_app.activitys.shopcar.bean.ShopcarListBean;

public interface UpdateShopcarListView {
    void update(ShopcarListBean mData);

    void onClickItemListenner(int position, int childPositon);

    void updateShopcartNum(int position, int childPositon, int num);

}
