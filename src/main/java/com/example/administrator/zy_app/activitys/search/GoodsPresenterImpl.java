/*
 * Loads product lists and product-store lists for the goods search screen. Each method passes the
 * caller's parameter map unchanged to the matching Retrofit API call and subscribes a
 * ProgressSubscriber built with the stored context. The result goes to the view's setter or, on
 * failure, to showError. Each subscriber is registered with addSubscrebe, so the base presenter
 * keeps it together with the others it holds.
 */
package com.example.administrator.zy_app.activitys.search;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.administrator.zy_app.activitys.market.bean.ProductStoreListBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class GoodsPresenterImpl extends BasePresenter<GoodsContract.View> implements GoodsContract.Presenter {
    /**
     * Handed to each ProgressSubscriber; it has no other use here.
     */
    private Context mContext;

    public GoodsPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Which query keys are sent is decided entirely by the caller, since params is forwarded as
     * is.
     */
    @Override
    public void getProductProductList(HashMap<String,Object> params) {
        // 请求数据
        Observable<ProductListBean> observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class)
                .getProductProductList(params);

        // 订阅
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductListBean>() {
            @Override
            public void next(ProductListBean bean) {
                mView.setProductList(bean);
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
     * Follows the same request pattern as getProductProductList, but uses the store-list endpoint
     * and sends success to setProductStoreList.
     */
    @Override
    public void getProductStoreList(HashMap<String, Object> params) {
        // 请求数据
        Observable<ProductStoreListBean> observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class)
                .getProductStoreList(params);

        // 订阅
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductStoreListBean>() {
            @Override
            public void next(ProductStoreListBean bean) {
                mView.setProductStoreList(bean);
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
