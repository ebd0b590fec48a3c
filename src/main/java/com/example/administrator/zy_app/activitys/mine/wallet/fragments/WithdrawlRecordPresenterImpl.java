/*
 * Fetches a user's withdrawal logs through the Retrofit API service and passes the outcome to the
 * attached view. Each call builds a new request and a new ProgressSubscriber. Successes go to
 * setgetWithdrawalAapplylogs and failures go to showError, and the subscriber is then registered
 * with the base presenter.
 */
package com.example.administrator.zy_app.activitys.mine.wallet.fragments;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.mine.bean.WithdrawlrecordBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class WithdrawlRecordPresenterImpl extends BasePresenter<WithdrawlReacordContract.View> implements WithdrawlReacordContract.Presenter {

    private Context mContext;

    public WithdrawlRecordPresenterImpl(Context context) {
        mContext = context;
    }

    /**
     * 获取历史提现记录
     */
    @Override
    public void getWithdrawalAapplylogs(int userid) {

        // The request body is a map with the single key "userid".
        HashMap<String, Integer> map = new HashMap<>();
        map.put("userid", userid);
        Observable ob = RetrofitManager.getInstance().getApiService(ApiService.class).
                getWithdrawalAapplylogs(map);
        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnResponseListenter<WithdrawlrecordBean>() {

            @Override
            public void next(WithdrawlrecordBean withdrawlrecordBean) {
                // The view must still be attached when the response arrives, because mView is used
                // directly.
                mView.setgetWithdrawalAapplylogs(withdrawlrecordBean);
            }

            @Override
            public void error(BaseResponseBean msg) {

                mView.showError(msg);
            }
        }, mContext);
        RetrofitManager.subscribe(ob, subscriber);
        // Each call adds one more subscriber to those the base presenter already holds.
        addSubscrebe(subscriber);
    }
}
