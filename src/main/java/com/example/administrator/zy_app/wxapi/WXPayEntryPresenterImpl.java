/*
 * Reports a finished WeChat payment to the server and passes the answer back to the pay screen.
 * Each request method builds a Retrofit call for its endpoint, wraps a listener in a
 * ProgressSubscriber tied to the given context, subscribes, and hands the subscriber to
 * addSubscrebe from BasePresenter. A successful answer goes to mView.onProductResult, which closes
 * WXPayEntryActivity. A failure goes to mView.showError, which that activity leaves empty, so the
 * screen stays open. The two methods differ only in the endpoint they call.
 */
package com.example.administrator.zy_app.wxapi;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;

public class WXPayEntryPresenterImpl extends BasePresenter<WXPayEntryContract.View> implements WXPayEntryContract.Presenter {

    /**
     * Passed to each ProgressSubscriber; WXPayEntryActivity supplies itself here.
     */
    private Context context;

    public WXPayEntryPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void requestWeichatPay(String out_trade_no) {
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .weichatPayReturn(out_trade_no);

        ProgressSubscriber<ProductOrSroreResultBean> productSubscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean productOrSroreResultBean) {
                deliverPayResult(productOrSroreResultBean);
            }
            public void deliverPayResult(ProductOrSroreResultBean productOrSroreResultBean) {
                mView.onProductResult(productOrSroreResultBean);
            }
            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }

        }, context);
        // Subscribing starts the request; the subscriber is then registered with the presenter
        // base through addSubscrebe.
        RetrofitManager.subscribe(observable,productSubscriber);
        addSubscrebe(productSubscriber);
    }
    @Override
    public void requestRedPacketPay(String out_trade_no) {
        // weichatPayRedPacketReturn is the only difference from requestWeichatPay.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .weichatPayRedPacketReturn(out_trade_no);

        ProgressSubscriber<ProductOrSroreResultBean> productSubscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean productOrSroreResultBean) {
                deliverPayResult(productOrSroreResultBean);
            }
            public void deliverPayResult(ProductOrSroreResultBean productOrSroreResultBean) {
                mView.onProductResult(productOrSroreResultBean);
            }
            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }

        }, context);
        RetrofitManager.subscribe(observable,productSubscriber);
        addSubscrebe(productSubscriber);
    }

}
