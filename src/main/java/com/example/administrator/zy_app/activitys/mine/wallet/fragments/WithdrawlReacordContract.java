/*
 * Pairs a presenter that fetches withdrawal logs for a user id with a view that receives the
 * resulting bean.
 */
package com.example.administrator.zy_app.activitys.mine.wallet.fragments;

import com.example.administrator.zy_app.activitys.mine.bean.WithdrawlrecordBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class WithdrawlReacordContract {

    public interface Presenter extends IPresenter<View> {
        void getWithdrawalAapplylogs(int userid);
    }

    public interface View extends BaseView {
        void setgetWithdrawalAapplylogs(WithdrawlrecordBean bean);
    }
}
