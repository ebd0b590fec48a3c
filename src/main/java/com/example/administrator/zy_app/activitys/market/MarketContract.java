/*
 * Declares the view and presenter pair for one product screen: the presenter fetches a product by
 * its id and hands the result to the view's setProductItem.
 */
package com.example.administrator.zy_app.activitys.market;

import com.example.administrator.zy_app.activitys.home.bean.ProductItemBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class MarketContract {

    public interface View extends BaseView {

        void setProductItem(ProductItemBean bean);
    }

    public interface Presenter extends IPresenter<MarketContract.View> {
        void getProductItem(long productid);
    }

}
