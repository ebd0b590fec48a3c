/*
 * Loads point-detail records from the API for the point-detail screen. getTotalList builds the
 * Retrofit observable, wraps success and error callbacks in a ProgressSubscriber tied to the
 * stored context, subscribes, and registers the subscriber with the base presenter. On success the
 * bean goes to mView.setTotalList, and on failure the response goes to mView.showError.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.mine.bean.PointDetailBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;

public class MinePointDetailPresenterImpl extends BasePresenter<MinePointDetailContract.View>
        implements MinePointDetailContract.Presenter {
    /**
     * Context given to ProgressSubscriber; the activity passes itself when creating the presenter.
     */
    private Context mContext;

    public MinePointDetailPresenterImpl(Context mContext){
        this.mContext=mContext;
    }

    @Override
    public void getTotalList(int userId,int type) {
        Observable<PointDetailBean> observable =RetrofitManager.getInstance().
                getApiService(ApiService.class).getTotalList(userId,type);
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<PointDetailBean>() {
            @Override
            public void next(PointDetailBean bean) {
                // mView is the view held by BasePresenter. Both callbacks call it directly.
                mView.setTotalList(bean);
            }

            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        // Hands the subscriber to BasePresenter's tracking.
        addSubscrebe(subscriber);
    }
}
