/*
 * Fetches one product by id through the Retrofit API service and passes the outcome to the
 * attached view. The request is an RxJava Observable subscribed with a ProgressSubscriber built on
 * the context given at construction. Success goes to setProductItem and failure to the view's
 * showError.
 */
package com.example.administrator.zy_app.activitys.market;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductItemBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;

public class MarketPresenterImpl extends BasePresenter<MarketContract.View> implements  MarketContract.Presenter {

    private Context mContext;

    public MarketPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getProductItem(long productid) {
        // The product id is passed straight to the API call; no check is made on its value here.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).getProductItem(productid);
        ProgressSubscriber subscriber = new ProgressSubscriber<ProductItemBean>(new SubscriberOnResponseListenter<ProductItemBean>() {
            @Override
            public void next(ProductItemBean bean) {
                mView.setProductItem(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }

        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        // The subscriber is handed to the base presenter through addSubscrebe; this class keeps no
        // other reference to it.
        addSubscrebe(subscriber);
    }
}
