/*
 * One request, one callback: getStoreProductList takes a map of paging and seller parameters, and
 * the loaded list is delivered to setStoreProductList.
 */
package com.example.administrator.zy_app.activitys.market.shopstore;

import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.HashMap;

public class ShopStoreGoodsContract {
    public interface View extends BaseView {
        void setStoreProductList(ProductListBean response);
    }

    public interface Presenter extends IPresenter<ShopStoreGoodsContract.View> {
        void getStoreProductList(HashMap<String, Object> params);
    }
}
