/*
 * Pairs the presenter and view interfaces for the goods list screen. The presenter takes a
 * caller-built parameter map for either a product list or a product-store list, and the view
 * receives the matching result bean.
 */
package com.example.administrator.zy_app.activitys.search;

import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.administrator.zy_app.activitys.market.bean.ProductStoreListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.HashMap;

public class GoodsContract {

    public interface Presenter extends IPresenter<View> {
        void getProductProductList(HashMap<String,Object> params);
        void getProductStoreList(HashMap<String,Object> params);
    }


    public interface View extends BaseView {
        void setProductList(ProductListBean bean);
        void setProductStoreList(ProductStoreListBean bean);
    }
}
