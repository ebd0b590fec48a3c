/*
 * Holds the attached view and collects request subscriptions; detachView clears the view reference
 * and cancels everything collected since.
 */
package com.example.appframework.mvp.presenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类：持有View，并统一管理请求的订阅
 */
public class BasePresenter<V> implements IPresenter<V> {

    protected V mView;

    /**
     * 在detachView时取消全部订阅，避免回调到已销毁的页面
     */
    protected CompositeSubscription mCompositeSubscription;

    @Override
    public void attachView(V view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }

    /**
     * 添加订阅
     */
    protected void addSubscrebe(Subscription subscription) {
        // Created lazily, on the first subscription added.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            // clear unsubscribes everything but keeps the composite usable, so subscriptions added
            // after a reattach still work.
            mCompositeSubscription.clear();
        }
    }
}
