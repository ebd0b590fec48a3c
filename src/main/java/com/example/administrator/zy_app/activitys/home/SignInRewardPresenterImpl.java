/*
 * Handles the sign-in reward screen. It loads the goods preview for a category, and when the order
 * is confirmed it asks the server for payment parameters from an Alipay or a WeChat endpoint. Each
 * request is built from the shared RetrofitManager and wrapped in a ProgressSubscriber with
 * mContext. That subscriber is subscribed and registered with BasePresenter. Results go to
 * setSignInGoods, aliParamsToBuy or wechatParamsToBuy, and every failure goes to mView.showError.
 */
package com.example.administrator.zy_app.activitys.home;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.AlipayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInPreGoodsBean;
import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

/**
 * 签到奖励
 */
public class SignInRewardPresenterImpl extends BasePresenter<SignInRewardContract.View> implements SignInRewardContract.Presenter {
    /**
     * Context given to each ProgressSubscriber this presenter creates.
     */
    private Context mContext;

    public SignInRewardPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void preSignInGoods(int gc_id) {
        Observable<SignInPreGoodsBean>  bean= RetrofitManager.getInstance().getApiService(ApiService.class).preSignInGoods(gc_id);
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<SignInPreGoodsBean>() {
            @Override
            public void next(SignInPreGoodsBean signInListBean) {
                // The preview bean goes to the view unchanged; this class does not read any of its
                // fields.
                mView.setSignInGoods(signInListBean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);

            }
        }, mContext);
        RetrofitManager.subscribe(bean, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void signInGoodsConfrim(HashMap<String,Object> map, boolean isAli) {
        // This is a boolean choice, not a code: true uses the Alipay endpoint and aliParamsToBuy,
        // and false always uses the WeChat endpoint and wechatParamsToBuy. Unlike buySignInCard in
        // the card presenter, every call here sends a request.
        if (isAli){
            // The same map goes to whichever endpoint is chosen, so the caller must fill in the
            // keys that endpoint expects.
            Observable<AlipayResultBean> bean= RetrofitManager.getInstance().getApiService(ApiService.class).
                    signInGoodsConfrimByAli(map);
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
            // Subscribing starts the request, and addSubscrebe then records the subscriber with
            // BasePresenter.
            RetrofitManager.subscribe(bean, subscriber);
            addSubscrebe(subscriber);
        }else{
            // The WeChat branch repeats the Alipay steps with its own endpoint, result bean and
            // view callback.
            Observable<WeiChatPayResult> bean= RetrofitManager.getInstance().getApiService(ApiService.class).
                    signInGoodsConfrimByWechat(map);
            ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<WeiChatPayResult>() {
                @Override
                public void next(WeiChatPayResult weChatPayResult) {
                    mView.wechatParamsToBuy(weChatPayResult);
                }

                @Override
                public void error(BaseResponseBean bean) {
                    mView.showError(bean);

                }
            }, mContext);
            RetrofitManager.subscribe(bean, subscriber);
            addSubscrebe(subscriber);
        }

    }
}
