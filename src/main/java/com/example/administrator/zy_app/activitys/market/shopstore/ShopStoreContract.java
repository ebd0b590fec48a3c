/*
 * Pairs the store page's view and presenter interfaces. The presenter takes favorite save, cancel
 * and query requests as parameter maps, plus a seller id for details, and reports each outcome to
 * the matching View callback.
 */
package com.example.administrator.zy_app.activitys.market.shopstore;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.market.bean.SellerDetailBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.HashMap;

public class ShopStoreContract {
    public interface View extends BaseView {
        void saveStoreResult(ProductOrSroreResultBean data);

        void cancelStoreResult(ProductOrSroreResultBean data);

        void setIsFavorites(ProductOrSroreResultBean data);

        void setSellerDetail(SellerDetailBean data);
    }

    /**
     * The favorite maps built by ShopStoreActivity carry userid, storeinfotype and sellerid.
     */
    public interface Presenter extends IPresenter<ShopStoreContract.View> {
        void saveStore(HashMap<String, Object> params);

        void cancelStore(HashMap<String, Object> params);

        void getIsFavorites(HashMap<String, Object> params);

        void getSellerDetail(int sellerid);
    }
}
