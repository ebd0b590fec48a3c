/*
 * Turns each fragment request into an ApiService call and subscribes to it with a
 * ProgressSubscriber built on the stored context. Success goes to the matching View callback and
 * any failure to the View's showError. All six methods follow this pattern, passing the subscriber
 * to addSubscrebe after subscribing. Only getAllOrderList builds a parameter map, choosing between
 * status and type.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.allorder;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.AlipayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class AllorderPresenterImpl extends BasePresenter<AllorderContract.View> implements AllorderContract.Presenter{
    /**
     * Context handed to every ProgressSubscriber this presenter creates.
     */
    private Context mContext;

    public AllorderPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getAllOrderList(int i,int page, int rows, int orderStastus, int type) {
        Observable<MineOrderBean> ordersList;
        HashMap<String, Object> map = new HashMap<>();
        if(type ==0) {
            map.put("orderstatus", orderStastus);
        }else {
            map.put("type", type);
        }
        map.put("userid", i);
        map.put("page", page);
        map.put("rows", rows);
        ordersList = RetrofitManager.getInstance().getApiService(ApiService.class).getOrderList(map);

        // A reply goes to setAllOrderList and a failure to showError, which is where the fragment
        // rolls back a failed load-more.
        final ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<MineOrderBean>() {
            @Override
            public void next(MineOrderBean mineOrderBean) {
              mView.setAllOrderList(mineOrderBean);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);

            }
        }, mContext);
        // The subscriber is built as a raw ProgressSubscriber, so it is cast to Subscriber to fit
        // the typed Observable.
        RetrofitManager.subscribe(ordersList, (Subscriber) subscriber);
        addSubscrebe(subscriber);

    }

    @Override
    public void payByjj(String orderId, String jjPsw) {
        // Sends the order id and the password exactly as typed; the reply goes to payByjjResult.
        Observable<ProductOrSroreResultBean> ordersList = RetrofitManager.getInstance().getApiService(ApiService.class).payByjj(orderId, jjPsw);

        final ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean productOrSroreResultBean) {
                mView.payByjjResult(productOrSroreResultBean);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(ordersList, (Subscriber) subscriber);
        addSubscrebe(subscriber);
    }


    @Override
    public void confirmGoods(String orderId,int user) {
        // Sends the order id with the user id; the reply goes to confirmGoodsResult, which reloads
        // the list on success.
        Observable<ProductOrSroreResultBean> ordersList = RetrofitManager.getInstance().getApiService(ApiService.class).confirmGoods(orderId, user);
        final ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean productOrSroreResultBean) {
                mView.confirmGoodsResult(productOrSroreResultBean);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(ordersList, (Subscriber) subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void payByAlipay(String orderId) {
        // The reply goes to payByAlipayResult, which starts the Alipay SDK with the returned order
        // string.
        Observable<AlipayResultBean> alipay = RetrofitManager.getInstance().getApiService(ApiService.class).payByAlipay(orderId);
        final ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<AlipayResultBean>() {
            @Override
            public void next(AlipayResultBean alipayResultBean) {
                mView.payByAlipayResult(alipayResultBean);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(alipay, (Subscriber) subscriber);
        addSubscrebe(subscriber);

    }

    @Override
    public void payByWeichat(String orderId) {
        // The reply goes to payByWeichatResult, which builds the WeChat pay request from its
        // fields.
        Observable<WeiChatPayResult> weichat = RetrofitManager.getInstance().getApiService(ApiService.class).payByWeiChat(orderId);
        final ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<WeiChatPayResult>() {
            @Override
            public void next(WeiChatPayResult weiChatPayResult) {
                mView.payByWeichatResult(weiChatPayResult);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(weichat, (Subscriber) subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void jpayGetproductcount(String orderId) {
        // The reply goes to ptoductCountResult, whose data is the order id the payment chooser
        // then uses.
        Observable<ProductOrSroreResultBean> productcount = RetrofitManager.getInstance().getApiService(ApiService.class).jpayGetproductcount(orderId);
        final ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean productOrSroreResultBean) {
                mView.ptoductCountResult(productOrSroreResultBean);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(productcount, (Subscriber) subscriber);
        addSubscrebe(subscriber);
    }
}
