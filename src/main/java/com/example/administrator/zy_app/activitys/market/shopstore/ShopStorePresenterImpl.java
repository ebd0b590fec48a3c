/*
 * Sends four view requests to ApiService through the RetrofitManager singleton: save, cancel,
 * favorite lookup and seller detail. Every method follows the same order. It builds the
 * Observable, wraps a listener in a ProgressSubscriber built with mContext, subscribes, and then
 * passes the subscriber to addSubscrebe. Successful replies go to the matching callback on mView,
 * and any failure goes to showError with the BaseResponseBean. The three map-based calls share
 * ProductOrSroreResultBean as their reply type, while the seller detail call takes an int id and
 * yields a SellerDetailBean.
 */
package com.example.administrator.zy_app.activitys.market.shopstore;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.market.bean.SellerDetailBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class ShopStorePresenterImpl extends BasePresenter<ShopStoreContract.View> implements ShopStoreContract.Presenter {

    /**
     * Context given to every ProgressSubscriber this presenter creates; it is set once in the
     * constructor and never replaced.
     */
    private Context mContext;

    public ShopStorePresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void saveStore(HashMap<String, Object> params) {
        // The map goes to saveProduct as given: this presenter adds and checks no key, so the
        // caller must fill in every value the request needs.
        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class)
                .saveProduct(params);
        // The listener only routes: success goes to saveStoreResult and failure to showError, and
        // no state is kept here between calls.
        ProgressSubscriber<ProductOrSroreResultBean> progressSubscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {

            @Override
            public void next(ProductOrSroreResultBean o) {
                mView.saveStoreResult(o);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        },mContext);
        // Subscribing starts the request; the subscriber is then handed to the base presenter's
        // addSubscrebe, the same last step every method here takes.
        RetrofitManager.subscribe(observable,progressSubscriber);

        addSubscrebe(progressSubscriber);
    }

    @Override
    public void cancelStore(HashMap<String, Object> params) {
        // Same steps as saveStore, but this calls cancelProduct and reports through
        // cancelStoreResult, so the view can tell the two replies apart even though both carry a
        // ProductOrSroreResultBean.
        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class)
                .cancelProduct(params);
        ProgressSubscriber<ProductOrSroreResultBean> progressSubscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {

            @Override
            public void next(ProductOrSroreResultBean o) {
                mView.cancelStoreResult(o);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        },mContext);
        RetrofitManager.subscribe(observable,progressSubscriber);

        addSubscrebe(progressSubscriber);
    }

    @Override
    public void getIsFavorites(HashMap<String, Object> params) {
        // Looks up the favorite state for the given params; the reply is the same bean type used
        // by save and cancel and goes to setIsFavorites.
        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class)
                .getIsFavorites(params);
        ProgressSubscriber<ProductOrSroreResultBean> progressSubscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {

            @Override
            public void next(ProductOrSroreResultBean o) {
                mView.setIsFavorites(o);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        },mContext);
        RetrofitManager.subscribe(observable,progressSubscriber);

        addSubscrebe(progressSubscriber);
    }

    @Override
    public void getSellerDetail(int id) {
        // Unlike the other three requests, this one takes a plain int id instead of a map, and its
        // reply is read as a SellerDetailBean.
        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class)
                .getSellerDetail(id);
        ProgressSubscriber<SellerDetailBean> progressSubscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<SellerDetailBean>() {

            @Override
            public void next(SellerDetailBean o) {
                mView.setSellerDetail(o);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        },mContext);
        RetrofitManager.subscribe(observable,progressSubscriber);

        addSubscrebe(progressSubscriber);
    }
}
