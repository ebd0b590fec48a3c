/*
 * Pairs the search screen presenter and view interfaces. The presenter covers hot labels, single
 * product items, loading and deleting search history, and keyword search. The view receives one
 * result bean per request, plus a product-key list setter. The search history calls take an int
 * id, while the label and item lookups take a long id.
 */
package com.example.administrator.zy_app.activitys.search;

import com.example.administrator.zy_app.activitys.home.bean.ProductItemBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.search.bean.SearchHistoryBean;
import com.example.administrator.zy_app.activitys.search.bean.SearchProductKeyBean;
import com.example.administrator.zy_app.activitys.search.bean.SearchResultList;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class SearchContract {

    public interface Presenter extends IPresenter<View> {
        void getHotLabelItem(long id);
        void getProductItem(long id);
        void getSearchHistory(int id);
        void deleateSearchHistory(int id);
        void searchList(String productKey, int userid);
    }


    public interface View extends BaseView {
        void setHotLabelItem(ProductItemBean bean);
        void setProductItem(ProductItemBean bean);
        void setSearchHistory(SearchHistoryBean bean);
        void deleateSearchHistoryResult(ProductOrSroreResultBean bean);
        void setSearchList(SearchResultList bean);
        void setSearchProductKeyList(SearchProductKeyBean bean);
    }
}
