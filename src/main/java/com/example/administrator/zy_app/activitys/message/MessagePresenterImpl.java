/*
 * Serves the message screen with two ApiService requests, the type list by id and a clear by uId,
 * and routes each reply to the matching view callback. Both follow the same steps: build the
 * Observable from the RetrofitManager singleton, wrap the listener in a ProgressSubscriber built
 * with mContext, subscribe, and pass the subscriber to addSubscrebe. A failure in either request
 * reaches the view as showError with the BaseResponseBean.
 */
package com.example.administrator.zy_app.activitys.message;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.message.adapter.MessageListBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;

public class MessagePresenterImpl extends BasePresenter<MessageContract.View> implements MessageContract.Presenter{

    /**
     * Context passed to both ProgressSubscriber instances; it is set only in the constructor.
     */
    private Context mContext;


    public MessagePresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getMessageTypelist(int id) {
        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class)
                .getMessageTypelist(id);
        ProgressSubscriber<MessageListBean> progressSubscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<MessageListBean>() {
            @Override
            public void next(MessageListBean o) {
                mView.setMessageTypelist(o);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        },mContext);
        // Subscribing starts the request, and addSubscrebe then receives the subscriber, in the
        // same order as clearMessage.
        RetrofitManager.subscribe(observable,progressSubscriber);
        addSubscrebe(progressSubscriber);
    }

    @Override
    public void clearMessage(int uId) {
        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class)
                .clearMessage(uId);
        // The reply here is a ProductOrSroreResultBean rather than a message type, and it goes to
        // clearMessageResult.
        ProgressSubscriber<ProductOrSroreResultBean> progressSubscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean o) {
                mView.clearMessageResult(o);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        },mContext);
        RetrofitManager.subscribe(observable,progressSubscriber);
        addSubscrebe(progressSubscriber);
    }
}
