/*
 * Fetches bonus-detail pages over Retrofit and passes each parsed response to the attached view.
 * getBonusDetail builds an Rx observable from the service's getBonusDetail call with the
 * fragment's map unchanged. It wraps the callbacks in a ProgressSubscriber tied to the stored
 * context, subscribes it, and registers it through addSubscrebe. A success reaches setBonusDetail
 * and a failure reaches showError, so the fragment resets its paging flags in one of those two
 * methods.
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
 * 奖金明细
 */

public class BonusDetailPresenterImpl extends BasePresenter<BonusDetailContract.View> implements BonusDetailContract.Presenter {

    private Context mContext;

    public BonusDetailPresenterImpl(Context context) {
        mContext = context;

    }

    @Override
    public void getBonusDetail(HashMap<String, Object> userInfo) {

        Observable<BonusDetailListBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getBonusDetail(userInfo);

        ProgressSubscriber<BonusDetailListBean> subscriber = new ProgressSubscriber<BonusDetailListBean>(new SubscriberOnResponseListenter<BonusDetailListBean>() {
            @Override
            public void next(BonusDetailListBean bonusDetailList) {
                // mView is used without a null check, so a view must be attached whenever a
                // response arrives.
                mView.setBonusDetail(bonusDetailList);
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
