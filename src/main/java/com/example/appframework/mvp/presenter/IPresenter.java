/*
 * Lifecycle contract: attachView binds a view, detachView releases it.
 */
package com.example.appframework.mvp.presenter;

/**
 * Presenter接口
 */
public interface IPresenter<V> {

    void attachView(V view);

    void detachView();
}
