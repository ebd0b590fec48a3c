/*
 * Fetches billing-detail pages over Retrofit and hands each parsed response back to the attached
 * view. getBillingDetail builds an Rx observable from the service's getBonusDetail call and wraps
 * the view callbacks in a ProgressSubscriber tied to the stored context. It then subscribes that
 * subscriber and registers it with the base presenter through addSubscrebe. A success goes to
 * setBillingDetail and a failure to showError, so the fragment settles its paging state in one of
 * those two methods.
 */
package com.example.administrator.zy_app.activitys.mine.wallet.fragments;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.mine.bean.BonusDetailListBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

/**
 * 账单明细
 */

public class BillingDetailPresenterImpl extends BasePresenter<BillingDetailContract.View> implements BillingDetailContract.Presenter {

    private Context mContext;

    public BillingDetailPresenterImpl(Context context) {
        mContext = context;

    }

    @Override
    public void getBillingDetail(HashMap<String, Object> userInfo) {

        // The query map passes through unchanged, so the fragment alone decides userid, pageId and
        // showCount. This is the same service method the bonus presenter calls.
        Observable<BonusDetailListBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getBonusDetail(userInfo);

        ProgressSubscriber<BonusDetailListBean> subscriber = new ProgressSubscriber<BonusDetailListBean>(new SubscriberOnResponseListenter<BonusDetailListBean>() {
            @Override
            public void next(BonusDetailListBean bonusDetailList) {
                // mView is used without a null check, so a view must be attached whenever a
                // response arrives.
                mView.setBillingDetail(bonusDetailList);
            }

            @Override
            public void error(BaseResponseBean error) {
                mView.showError(error);
            }
        }, mContext);

        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

}
