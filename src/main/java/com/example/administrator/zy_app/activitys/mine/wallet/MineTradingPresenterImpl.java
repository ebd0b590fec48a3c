/*
 * Presenter for the trading-details screen; it keeps the context passed to its constructor and
 * declares no other behaviour beyond BasePresenter.
 */
package com.example.administrator.zy_app.activitys.mine.wallet;

import android.content.Context;

import com.example.appframework.mvp.presenter.BasePresenter;

/**
 * 我的交易明细
 */

public class MineTradingPresenterImpl extends BasePresenter<MineTradingContract.View> implements MineTradingContract.Presenter {

    private Context mContext;

    public MineTradingPresenterImpl(Context context) {
        mContext = context;

    }


}
