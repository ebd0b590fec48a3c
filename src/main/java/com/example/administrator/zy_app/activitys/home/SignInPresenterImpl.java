/*
 * Carries out the four sign-in requests: load the sign-in list, confirm a sign-in, use a sign-in
 * card, and load the sign-in goods list. Each method builds a typed request from the shared
 * RetrofitManager and wraps its callbacks in a ProgressSubscriber tied to mContext. It then
 * subscribes that subscriber and registers it with BasePresenter. A success passes the bean to the
 * matching SignInContract.View setter, and every failure goes to mView.showError. The methods
 * share no state except mContext and the view, so they can be called in any order.
 */
package com.example.administrator.zy_app.activitys.home;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.SignInCardUseBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInConfirmBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInGoodsListBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInListBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;
import com.example.appframework.util.LogUtils;

import java.util.HashMap;

import rx.Observable;

/**
 * 签到
 */
public class SignInPresenterImpl extends BasePresenter<SignInContract.View> implements SignInContract.Presenter {
    /**
     * Context passed to every ProgressSubscriber this presenter creates.
     */
    private Context mContext;

    public SignInPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getSignInList(int gc_id) {
        // gc_id is passed to the service as is; this class does not check it.
        Observable<SignInListBean> bean = RetrofitManager.getInstance().getApiService(ApiService.class).getSignInList (gc_id);
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<SignInListBean>() {
            @Override
            public void next(SignInListBean signInListBean) {
                mView.setSignInList(signInListBean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                // Only this request logs its failure before reporting it. The three requests below
                // log their successful response instead.
                LogUtils.logDebug("getSignInList error ",bean.toString());
                mView.showError(bean);

            }
        }, mContext);
        // The request starts on subscribe, and addSubscrebe then records the subscriber with
        // BasePresenter.
        RetrofitManager.subscribe(bean, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void signInConfirm(HashMap<String, Object> map) {
        // The caller's map is forwarded to the service unchanged, with no keys added or checked
        // here.
        Observable<SignInConfirmBean> bean = RetrofitManager.getInstance().getApiService(ApiService.class).signInConfirm(map);
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<SignInConfirmBean>() {
            @Override
            public void next(SignInConfirmBean signInConfirmBean) {
                // The response is logged through toString before it reaches the view.
                LogUtils.logDebug("signInConfirm",signInConfirmBean.toString());
                mView.signInConfirmResult(signInConfirmBean);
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
    public void useSignInCard(HashMap<String, Object> map) {
        // This has the same flow as signInConfirm, but it uses the card endpoint and reports
        // through useSignInCardResult.
        Observable<SignInCardUseBean> bean = RetrofitManager.getInstance().getApiService(ApiService.class).useSignInCard(map);
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<SignInCardUseBean>() {
            @Override
            public void next(SignInCardUseBean signInCardUseBean) {
                // The log tag matches the one in signInConfirm, so entries from the two requests
                // share a label.
                LogUtils.logDebug("signInConfirm",signInCardUseBean.toString());
                mView.useSignInCardResult(signInCardUseBean);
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
    public void signInGoodsList(int gc_id) {
        // The gc_id here selects which goods list the server returns, in the same way as for
        // getSignInList.
        Observable<SignInGoodsListBean> bean = RetrofitManager.getInstance().getApiService(ApiService.class).signInGoodsList(gc_id);
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<SignInGoodsListBean>() {
            @Override
            public void next(SignInGoodsListBean signInGoodsListBean) {
                LogUtils.logDebug("signInGoodsList",signInGoodsListBean.toString());
                mView.setSignInGoodsList(signInGoodsListBean);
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
