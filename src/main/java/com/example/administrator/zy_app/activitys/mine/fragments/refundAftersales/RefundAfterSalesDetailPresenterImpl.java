/*
 * Runs the three refund-screen requests and hands each raw response to the view. Every method
 * follows the same steps: get the call's Observable from the Retrofit ApiService, wrap a listener
 * in a ProgressSubscriber built with the stored Context, subscribe, and register the subscriber
 * with the base presenter through addSubscrebe. Successful responses go to the matching view
 * callback, and failures go to showError, which the activity leaves empty.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.refundAftersales;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.RefundDetailBean;
import com.example.administrator.zy_app.activitys.mine.bean.RefundMoneyBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;

public class RefundAfterSalesDetailPresenterImpl extends BasePresenter<RefundAfterSalesDetailContract.View> implements RefundAfterSalesDetailContract.Presenter {

    /**
     * Passed to every ProgressSubscriber; the activity supplies itself here.
     */
    private Context mContext;

    public RefundAfterSalesDetailPresenterImpl(Context context) {
        this.mContext = context;
    }


    @Override
    public void getReturdetail(int userId, String orderId) {
        Observable<RefundDetailBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .getReturdetail(userId, orderId);
        ProgressSubscriber<RefundDetailBean> subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<RefundDetailBean>() {
            @Override
            public void next(RefundDetailBean bean) {
                // Forwards whatever the server returned, including non-success result codes, which
                // the view checks itself.
                mView.setReturdetail(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        // Hands the subscriber to BasePresenter; each of the three methods ends with this same
        // step.
        addSubscrebe(subscriber);
    }

    @Override
    public void returdelete(int returnId) {
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .returdelete(returnId);
        ProgressSubscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean bean) {
                mView.returdeleteResult(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void getReturnmoney(String orderId) {
        Observable<RefundMoneyBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .getReturnmoney(orderId);
        ProgressSubscriber<RefundMoneyBean> subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<RefundMoneyBean>() {
            @Override
            public void next(RefundMoneyBean bean) {
                mView.returnMoneyResult(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }
}
