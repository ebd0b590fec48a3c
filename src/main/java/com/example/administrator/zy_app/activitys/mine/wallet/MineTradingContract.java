/*
 * Pairs the view and presenter interfaces for the trading-details screen; neither interface
 * declares anything beyond BaseView and IPresenter.
 */
package com.example.administrator.zy_app.activitys.mine.wallet;

import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

/**
 * 我的交易明细契约
 */

public class MineTradingContract {


    public interface View extends BaseView {

    }

    public interface Presenter extends IPresenter<MineTradingContract.View> {
    }


}
