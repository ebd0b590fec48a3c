/*
 * Presenter for the message detail contract; it stores only the Context it is built with and
 * declares no requests of its own.
 */
package com.example.administrator.zy_app.activitys.message;

import android.content.Context;

import com.example.appframework.mvp.presenter.BasePresenter;

public class MessageDetailPresenterImpl extends BasePresenter<MessageDetailContract.View> implements MessageDetailContract.Presenter{

    private Context mContext;


    public MessageDetailPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }
}
