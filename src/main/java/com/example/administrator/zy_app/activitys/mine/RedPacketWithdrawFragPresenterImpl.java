/*
 * Fetches one page of a user's red packet withdrawal records and hands the result to the attached
 * view. getRedPacketWithdrawList packs the paging arguments into a map and obtains an Observable
 * from ApiService through RetrofitManager. It pairs that Observable with a ProgressSubscriber
 * whose listener forwards success or failure to mView, then passes the subscriber to addSubscrebe.
 */
package com.example.administrator.zy_app.activitys.mine;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketWithdrawBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class RedPacketWithdrawFragPresenterImpl extends BasePresenter<RedPacketWithdrawFragContract.View> implements RedPacketWithdrawFragContract.Presenter {
    private Context mContext;

    public RedPacketWithdrawFragPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getRedPacketWithdrawList(int page, int userId) {
        HashMap<String,Object> map = new HashMap<>();
        // Keys "page" and "userId" are the request field names ApiService receives; page is sent
        // as given, with no range check here.
        map.put("page",page);
        map.put("userId",userId);
        Observable<RedPacketWithdrawBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getRedPacketWithdrawList(map);
        ProgressSubscriber<RedPacketWithdrawBean> subscriber = new ProgressSubscriber<RedPacketWithdrawBean>(new SubscriberOnResponseListenter<RedPacketWithdrawBean>() {
            @Override
            public void next(RedPacketWithdrawBean bean) {
                mView.setRedPacketWithdrawList(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                // Failure is reported as a null list rather than through showError, so
                // setRedPacketWithdrawList must accept null.
                mView.setRedPacketWithdrawList(null);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }
}
