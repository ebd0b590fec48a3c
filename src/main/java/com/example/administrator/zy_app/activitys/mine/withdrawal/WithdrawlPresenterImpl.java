/*
 * Sends the withdrawal screen's three server requests and hands each result or error to the
 * attached view. Each method builds a parameter map and gets an Observable from the ApiService
 * that RetrofitManager supplies. It wraps a response listener in a ProgressSubscriber tied to the
 * stored context, subscribes it, and registers the subscriber with addSubscrebe. On success the
 * listener calls the matching View method, and on failure it calls showError. Both paths go
 * through mView, so a view has to be attached before any response arrives.
 */
package com.example.administrator.zy_app.activitys.mine.withdrawal;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.BankcardBean;
import com.example.administrator.zy_app.activitys.mine.bean.WithdrawalAccountBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class WithdrawlPresenterImpl extends BasePresenter<WithdrawlContract.View> implements WithdrawlContract.Presenter {

    /**
     * Passed to every ProgressSubscriber this presenter creates.
     */
    private Context mContext;

    public WithdrawlPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void withdrawalApply(int type,int userId, String bankId, double money, String securCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("withdrawbankid", bankId);
        map.put("withdrawapplytotal", money);
        map.put("securcode", securCode);
        // The user id key is spelled "userId" in this branch and "userid" in the other branch,
        // matching what each endpoint is sent.
        if(type==1){
            map.put("userId",userId);
            Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                    .redPacketWithdrawApply(map);
            ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
                @Override
                public void next(ProductOrSroreResultBean result) {
                    mView.withdrawalApply(result);
                }

                @Override
                public void error(BaseResponseBean response) {
                    mView.showError(response);
                }
            }, mContext);
            RetrofitManager.subscribe(observable, subscriber);
            addSubscrebe(subscriber);
        }else{
            map.put("userid", userId);
            Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                    .withdrawalApply(map);
            ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
                @Override
                public void next(ProductOrSroreResultBean result) {
                    mView.withdrawalApply(result);
                }

                @Override
                public void error(BaseResponseBean response) {
                    mView.showError(response);
                }
            }, mContext);
            RetrofitManager.subscribe(observable, subscriber);
            addSubscrebe(subscriber);
        }
    }

    @Override
    public void getWithdrawalAccount(int userId) {
        HashMap<String, Object> map = new HashMap<>();
        // The account lookup sends only the user id.
        map.put("userid", userId);
        Observable<WithdrawalAccountBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .getWithdrawalAccount(map);
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<WithdrawalAccountBean>() {
            @Override
            public void next(WithdrawalAccountBean response) {
                mView.setWithdrawalAccount(response);
            }

            @Override
            public void error(BaseResponseBean response) {
                mView.showError(response);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void getCardList(int userId, int cardId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", userId);
        // The cardId argument travels under the key "cardtype".
        map.put("cardtype", cardId);
        Observable<BankcardBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .getCardList(map);
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<BankcardBean>() {
            @Override
            public void next(BankcardBean response) {
                mView.setCardList(response);
            }

            @Override
            public void error(BaseResponseBean response) {
                mView.showError(response);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }
}
