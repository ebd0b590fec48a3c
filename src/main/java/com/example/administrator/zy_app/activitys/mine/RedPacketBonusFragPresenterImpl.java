/*
 * Loads one page of dividend records and hands it to the view. getRedPacketBonusList passes pageNo
 * and pageSize to ApiService, subscribes a ProgressSubscriber and registers it with addSubscrebe.
 * Success delivers the bean to setRedPacketBonusList, and failure delivers null to that same
 * callback.
 */
package com.example.administrator.zy_app.activitys.mine;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketBonusBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;
import rx.Subscriber;

/**
 * 我的 我的红包账户 我的分红
 */

public class RedPacketBonusFragPresenterImpl extends BasePresenter<RedPacketBonusFragContract.View> implements RedPacketBonusFragContract.Presenter{
    /**
     * Context for the ProgressSubscriber.
     */
    private Context mContext;
    public RedPacketBonusFragPresenterImpl(Context context) {
    mContext=context;
    }
    @Override
    public void getRedPacketBonusList(int pageNo, int pageSize) {
        Observable<RedPacketBonusBean> observable=RetrofitManager.getInstance().getApiService(ApiService.class).getRedPacketBonusList(pageNo,pageSize);
        Subscriber subscriber=new ProgressSubscriber<>(new SubscriberOnResponseListenter<RedPacketBonusBean>() {
            @Override
            public void next(RedPacketBonusBean beans) {
                mView.setRedPacketBonusList(beans);
            }

            @Override
            public void error(BaseResponseBean beans) {
                // Failure is reported as null instead of through showError. setRedPacketBonusList
                // must therefore handle null, and it never sees the error message.
                mView.setRedPacketBonusList(null);

            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }
}
