/*
 * Fetches one notice by its number and passes it to the view. getNoticeDetail requests it from
 * ApiService, forwards success to setNoticeDetail and failure to showError, then subscribes and
 * registers the subscriber with the base presenter. Each call issues a new request, and nothing is
 * cached between calls.
 */
package com.example.administrator.zy_app.activitys.home;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.NoticeDetailBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;

public class NoticeDetailPresenterImp extends BasePresenter<NoticeDetailContract.View> implements NoticeDetailContract.Presenter {
    private Context mContext;

    public NoticeDetailPresenterImp(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public void getNoticeDetail(int annNo) {
        // annNo is sent unchanged as the only argument.
        Observable<NoticeDetailBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getNoticeDetail(annNo);
        ProgressSubscriber<NoticeDetailBean> progressSubscriber = new ProgressSubscriber<NoticeDetailBean>(new SubscriberOnResponseListenter<NoticeDetailBean>() {
            @Override
            public void next(NoticeDetailBean noticeDetailBean) {
                mView.setNoticeDetail(noticeDetailBean);
            }

            @Override
            public void error(BaseResponseBean data) {
                mView.showError(data);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, progressSubscriber);
        addSubscrebe(progressSubscriber);

    }
}
