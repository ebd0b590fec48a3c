/*
 * Presenter for the main screen; it only stores the Context it is given and adds nothing to
 * BasePresenter.
 */
package com.example.administrator.zy_app.activitys.main;

import android.content.Context;

import com.example.appframework.mvp.presenter.BasePresenter;

public class MainPresenterImpl extends BasePresenter<MainContract.View> implements MainContract.Presenter {

    private Context mContext;

    public MainPresenterImpl(Context context){
        mContext = context;
    }
}
