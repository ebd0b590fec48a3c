/*
 * Loads one page of store products through the Retrofit ApiService and hands the response or error
 * to the attached view. Each call builds an Observable and wraps the view callbacks in a
 * ProgressSubscriber tied to mContext. It then subscribes through RetrofitManager and registers
 * the subscriber with the base presenter.
 */
package com.example.administrator.zy_app.activitys.market.shopstore;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class ShopStoreGoodsPresenterImpl extends BasePresenter<ShopStoreGoodsContract.View> implements ShopStoreGoodsContract.Presenter {
    private Context mContext;

    public ShopStoreGoodsPresenterImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void getStoreProductList(HashMap<String, Object> params) {
        Observable<ProductListBean> observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class)
                .getProductProductList(params);
        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnResponseListenter<ProductListBean>() {
            @Override
            public void next(ProductListBean response) {
                // Success goes to setStoreProductList and failures to showError, both on mView
                // from BasePresenter.
                mView.setStoreProductList(response);
            }

            @Override
            public void error(BaseResponseBean data) {
                mView.showError(data);
            }

        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        // The base presenter keeps the subscriber along with its other subscriptions.
        addSubscrebe(subscriber);
    }
}
