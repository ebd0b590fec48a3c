/*
 * Defines the two sides of the hot-product screen's presenter contract. The presenter offers a
 * plain paged fetch, a sorted and category-filtered fetch, and a search fetch, and the view
 * receives their results through setProductList and setSearchProductList.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class HotProductContract {

    public interface View extends BaseView {

        void setProductList(ProductListBean productListBean);

        void setSearchProductList(ProductListBean productListBean);
    }

    public interface Presenter extends IPresenter<View> {

        void getHotProductList(int pageNumber, int pageSize);

        /**
         * HotProductActivity passes its sort type as endSort, asc, desc or null as orderBy, and
         * its category id or -1 as classifyId.
         */
        void getHotProductListNew(int pageNumber, int endSort, String orderBy, int classifyId);

        void getSearchProductList(int pageNumber, int endSort, String orderBy, int classifyId, String search);
    }
}
