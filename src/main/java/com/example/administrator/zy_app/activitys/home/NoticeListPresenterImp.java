/*
 * Loads the notice list screen for a given annTopNo. getNoticeListBanner and getNoticeList each
 * fetch one reply from ApiService and forward it to the matching View setter, with failures going
 * to showError. The two requests are independent and share only mContext and mView. The screen may
 * call one, both, or the same one twice, and each call adds one more registered subscriber.
 */
package com.example.administrator.zy_app.activitys.home;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.NoticeListBannerBean;
import com.example.administrator.zy_app.activitys.home.bean.NoticeListBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;

public class NoticeListPresenterImp extends BasePresenter<NoticeListContract.View> implements NoticeListContract.Presenter {
    private Context mContext;

    public NoticeListPresenterImp(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public void getNoticeListBanner(int annTopNo) {
        // The banner request and the list request take the same annTopNo but call different
        // ApiService methods and return different bean types.
        Observable<NoticeListBannerBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getNoticeListBanner(annTopNo);
        ProgressSubscriber<NoticeListBannerBean> progressSubscriber = new ProgressSubscriber<NoticeListBannerBean>(new SubscriberOnResponseListenter<NoticeListBannerBean>() {
            @Override
            public void next(NoticeListBannerBean noticeDetailBean) {
                mView.setNoticeListBanner(noticeDetailBean);
            }

            @Override
            public void error(BaseResponseBean data) {
                mView.showError(data);
            }
        }, mContext);
        // Subscribing starts the request before addSubscrebe registers it, the same order the
        // other presenters use.
        RetrofitManager.subscribe(observable, progressSubscriber);
        addSubscrebe(progressSubscriber);

    }

    @Override
    public void getNoticeList(int annTopNo) {
        // Same annTopNo as the banner call; calling getNoticeList(3) alone fetches only the list
        // and sends nothing to setNoticeListBanner.
        Observable<NoticeListBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getNoticeList(annTopNo);
        ProgressSubscriber<NoticeListBean> progressSubscriber = new ProgressSubscriber<NoticeListBean>(new SubscriberOnResponseListenter<NoticeListBean>() {
            @Override
            public void next(NoticeListBean noticeDetailBean) {
                mView.setNoticeList(noticeDetailBean);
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
