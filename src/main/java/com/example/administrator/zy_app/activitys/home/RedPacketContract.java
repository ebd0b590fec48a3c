/*
 * Declares a product-list screen's presenter requests (paged hot lists and a keyword search) and
 * the two View callbacks that receive their ProductListBean results.
 */
package com.example.administrator.zy_app.activitys.home;

import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class RedPacketContract {
    public interface Presenter extends IPresenter<View> {
        public void getHotProductList(int currPager, int rows);

        public void getHotProductListNew(int currPager, int itemid, String key, int activityId);

        public void getSearchProductList(int currPager, int itemid, String key, int activityId, String searchText);

    }

    public interface View extends BaseView {
        /**
         * Both hot-list requests answer here; only the search request uses setSearchProductList.
         */
        public void setProductList(ProductListBean result);
        public void setSearchProductList(ProductListBean result);
    }
}
