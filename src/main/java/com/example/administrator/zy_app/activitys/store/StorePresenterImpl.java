/*
 * Presenter for the store screen that only stores the context passed at construction and defines
 * no operations of its own.
 */
package com.example.administrator.zy_app.activitys.store;

import android.content.Context;

import com.example.appframework.mvp.presenter.BasePresenter;

public class StorePresenterImpl extends BasePresenter<StoreContract.View> implements StoreContract.Presenter {
    private Context mContext;

    public StorePresenterImpl(Context context) {
        this.mContext = context;
    }
}
