/*
 * Links the wallet screen to a presenter that fetches the user's withdrawal account by user id and
 * hands it to setWithdrawalAccount.
 */
package com.example.administrator.zy_app.activitys.mine;

import com.example.administrator.zy_app.activitys.mine.bean.WithdrawalAccountBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

/**
 * Description: 我的钱包契约类
 */

public class MyWalletContract {

    public interface View extends BaseView {
        void setWithdrawalAccount(WithdrawalAccountBean beans);
    }

    /**
     * Failures go to showError, which the View inherits from BaseView.
     */
    public interface Presenter extends IPresenter<View> {

        /**
         * 提现用户帐号
         * @param userid 用户id
         */
        void getWithdrawalAccount(int userid);
    }

}
