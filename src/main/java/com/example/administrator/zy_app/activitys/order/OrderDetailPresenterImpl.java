/*
 * Runs the three order-detail requests. Each method gets the ApiService from the RetrofitManager
 * singleton and starts the call through RetrofitManager.subscribe, using a ProgressSubscriber
 * built on mContext. It then registers that subscriber with the base presenter through
 * addSubscrebe. A successful response goes to the matching View callback and a failure goes to
 * mView.showError. The callbacks use mView without a null check, so a view has to be attached when
 * any response arrives.
 */
package com.example.administrator.zy_app.activitys.order;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.OrderDetailBean;
import com.example.administrator.zy_app.activitys.mine.bean.RedOrderDetailBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;

/**
 * 订单详情的请求，每个请求的结果交给对应的 View 回调，失败交给 showError。
 */
public class OrderDetailPresenterImpl extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {
    /**
     * Handed to every ProgressSubscriber; held for the presenter's lifetime, so the presenter
     * keeps the screen's Context as long as it lives.
     */
    private Context mContext;

    public OrderDetailPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getOrderDetail(int userid, String orderid) {
        // The bean is passed to the view as received; none of its fields are checked here.
        Observable<OrderDetailBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getOrderDetail(userid, orderid);
        ProgressSubscriber<OrderDetailBean> subscriber = new ProgressSubscriber<OrderDetailBean>(new SubscriberOnResponseListenter<OrderDetailBean>() {
            @Override
            public void next(OrderDetailBean orderDetailBean) {
                mView.setOrderDetail(orderDetailBean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);
        // Subscribing starts the request. Registering the subscriber afterwards still lets the
        // base presenter track it while it runs.
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void getRedOrderDetail(int userid, String redOrderId) {
        // Same flow as getOrderDetail, with redOrderId sent as the order key and the result going
        // to setRedOrderDetail.
        Observable<RedOrderDetailBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getRedOrderDetail(userid, redOrderId);
        ProgressSubscriber<RedOrderDetailBean> subscriber = new ProgressSubscriber<RedOrderDetailBean>(new SubscriberOnResponseListenter<RedOrderDetailBean>() {
            @Override
            public void next(RedOrderDetailBean redOrderDetailBean) {
                mView.setRedOrderDetail(redOrderDetailBean);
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
    public void cancelOrder(String orderid, int orderstatus, int type, int userid) {
        // All four arguments go to the service unchanged. Whatever the type, the result arrives at
        // cancelOrderResult.
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).cancelOrder(orderid, orderstatus, type, userid);
        ProgressSubscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean resultBean) {
                mView.cancelOrderResult(resultBean);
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
