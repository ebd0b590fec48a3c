package com.example.administrator.zy_app.activitys;

import android.content.Context;

import com.example.appframework.mvp.presenter.BasePresenter;

/**
 * Presenter with no requests, for screens that only show a layout.
 */
public class EmptyPresenterImpl extends BasePresenter<EmptyContract.View>
        implements EmptyContract.Presenter {

    private Context mContext;

    public EmptyPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }
}
