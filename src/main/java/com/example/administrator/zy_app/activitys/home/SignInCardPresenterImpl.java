/*
 * Handles buying a sign-in card: it fetches the card offer and, for a purchase, asks the server
 * for payment parameters from one of two endpoints, picked by payment code. Each call follows the
 * same steps: build a typed request from the shared RetrofitManager, wrap the success and error
 * callbacks in a ProgressSubscriber, subscribe it, and register it with the base presenter.
 * Success hands the parsed bean to the matching SignInCardContract.View method, and every failure
 * goes to mView.showError. Nothing is cached between calls.
 */
package com.example.administrator.zy_app.activitys.home;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.AlipayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInCardBean;
import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;

/**
 * 签到卡购买
 */
public class SignInCardPresenterImpl extends BasePresenter<SignInCardContract.View> implements SignInCardContract.Presenter {
    /**
     * Context given to every ProgressSubscriber this presenter builds; it is held for as long as
     * the presenter lives.
     */
    private Context mContext;

    public SignInCardPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getSignInCard() {
        // The request is only described here; nothing is sent until RetrofitManager.subscribe runs
        // below.
        Observable<SignInCardBean> bean = RetrofitManager.getInstance().getApiService(ApiService.class).getSignInCard();
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<SignInCardBean>() {
            @Override
            public void next(SignInCardBean signInCardBean) {
                // The callbacks call mView directly, so the view is expected to stay attached
                // while a request is in flight.
                mView.setSignInCard(signInCardBean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);

            }
        }, mContext);
        // Subscribing starts the request, and addSubscrebe then records the subscriber with
        // BasePresenter alongside any others this presenter has started.
        RetrofitManager.subscribe(bean, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void buySignInCard(int package_id,int gc_id, int type,int payment_code) {
        // payment_code picks both the endpoint and the view callback, and it is also sent to the
        // server as the last argument. 1 gives Alipay parameters through aliParamsToBuy and 2
        // gives WeChat parameters through wechatParamsToBuy. There is no default, so a code of 0
        // or 3 sends no request and the view gets no callback at all.
        switch (payment_code){
            case 1://支付宝充值
                // The package, category and type ids go to the server unchanged, in the same order
                // as the method's parameters.
                Observable<AlipayResultBean> bean = RetrofitManager.getInstance().getApiService(ApiService.class).
                        buySignInCardByAli(package_id,gc_id,type,payment_code);
                ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<AlipayResultBean>() {
                    @Override
                    public void next(AlipayResultBean alipayResultBean) {
                        mView.aliParamsToBuy(alipayResultBean);
                    }

                    @Override
                    public void error(BaseResponseBean bean) {
                        mView.showError(bean);

                    }
                }, mContext);
                RetrofitManager.subscribe(bean, subscriber);
                addSubscrebe(subscriber);
                break;
            case 2://微信充值
                // This branch mirrors the Alipay one; only the endpoint, the result bean and the
                // view method differ.
                Observable<WeiChatPayResult> bean1 = RetrofitManager.getInstance().getApiService(ApiService.class).
                        buySignInCardByWechat(package_id,gc_id,type,payment_code);
                ProgressSubscriber subscriber1 = new ProgressSubscriber<>(new SubscriberOnResponseListenter<WeiChatPayResult>() {
                    @Override
                    public void next(WeiChatPayResult weChatPayResult) {
                        mView.wechatParamsToBuy(weChatPayResult);
                    }

                    @Override
                    public void error(BaseResponseBean bean) {
                        mView.showError(bean);

                    }
                }, mContext);
                RetrofitManager.subscribe(bean1, subscriber1);
                addSubscrebe(subscriber1);
                break;
        }
    }
}
