/*
 * Presenter for the fragment's view contract; it stores the context passed to its constructor and
 * adds no behaviour beyond its base class.
 */
package com.example.administrator.zy_app.activitys.market.fragments.whole;

import android.content.Context;

import com.example.appframework.mvp.presenter.BasePresenter;

public class WholeFragmentPresenterImpl extends BasePresenter<WholeFragmentContract.View> implements WholeFragmentContract.Presenter {
    private Context mContext;

    public WholeFragmentPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }


}
