/*
 * Drives the search screen by sending each request through the shared Retrofit API service and
 * passing the reply to the matching view method. Each method follows the same order: build the
 * Observable, wrap a listener in a ProgressSubscriber with the stored context, subscribe, then
 * register the subscriber with addSubscrebe so the base presenter holds it. A failure from any
 * request goes to the view's showError with the BaseResponseBean it receives.
 */
package com.example.administrator.zy_app.activitys.search;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductItemBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.search.bean.SearchHistoryBean;
import com.example.administrator.zy_app.activitys.search.bean.SearchResultList;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class SearchPresenterImpl extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    /**
     * Used only to construct the ProgressSubscriber instances.
     */
    private Context mContext;

    public SearchPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Requests the same getProductItem endpoint as getProductItem with the given id. Only the view
     * callback differs: the bean is delivered to setHotLabelItem.
     */
    @Override
    public void getHotLabelItem(long id){
        // 请求数据
        Observable<ProductItemBean> observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class)
                .getProductItem(id);

        // 订阅
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductItemBean>() {
            @Override
            public void next(ProductItemBean bean) {
                mView.setHotLabelItem(bean);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    /**
     * Fetches one product item by its long id and hands the bean to setProductItem.
     */
    @Override
    public void getProductItem(long id) {
        // 请求数据
        Observable<ProductItemBean> observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class)
                .getProductItem(id);

        // 订阅
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductItemBean>() {
            @Override
            public void next(ProductItemBean bean) {
                mView.setProductItem(bean);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    /**
     * Unlike the other calls here, this one builds its own map, with the keyword under productKey
     * and the user under userid, and sends it to searchListByProductKey. An empty or null keyword
     * is passed through unchanged.
     */
    @Override
    public void searchList(String productKey, int userid) {

        HashMap<String,Object> params=new HashMap<String,Object>();
        params.put("productKey",productKey);
        params.put("userid",userid);

        // 请求数据
        Observable<SearchResultList> observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class)
                .searchListByProductKey(params);

        // 订阅
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<SearchResultList>() {
            @Override
            public void next(SearchResultList bean) {
                mView.setSearchList(bean);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }


    /**
     * Loads the history for the given int id through getSearchHistory and passes the
     * SearchHistoryBean to setSearchHistory.
     */
    @Override
    public void getSearchHistory(int id) {
        // 请求数据
        Observable<SearchHistoryBean> observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class)
                .getSearchHistory(id);

        // 订阅
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<SearchHistoryBean>() {
            @Override
            public void next(SearchHistoryBean bean) {
                mView.setSearchHistory(bean);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    /**
     * Deletes history for the given id and returns the generic ProductOrSroreResultBean reply to
     * deleateSearchHistoryResult. This presenter does not reload the history list itself
     * afterwards.
     */
    @Override
    public void deleateSearchHistory(int id) {
        // 请求数据
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class)
                .deleateSearchHistory(id);

        // 订阅
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean bean) {
                mView.deleateSearchHistoryResult(bean);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

}
