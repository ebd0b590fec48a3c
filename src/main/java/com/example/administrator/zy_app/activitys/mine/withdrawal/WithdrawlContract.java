/*
 * Defines the two sides of the withdrawal screen's MVP pairing. The presenter starts the
 * withdrawal apply, account lookup and card list requests, and WithdrawlPresenterImpl passes each
 * successful result to the matching View method.
 */
package com.example.administrator.zy_app.activitys.mine.withdrawal;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.BankcardBean;
import com.example.administrator.zy_app.activitys.mine.bean.WithdrawalAccountBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class WithdrawlContract {

    public interface View extends BaseView {

        void withdrawalApply(ProductOrSroreResultBean result);

        void setWithdrawalAccount(WithdrawalAccountBean account);

        void setCardList(BankcardBean bankcardBeans);
    }

    public interface Presenter extends IPresenter<View> {

        /**
         * type 1 routes the request to the red-packet withdrawal endpoint, and any other value
         * goes to the ordinary withdrawal endpoint.
         */
        void withdrawalApply(int type, int userId,String bankId, double money, String securCode);

        void getWithdrawalAccount(int userId);

        void getCardList(int userId, int cardId);
    }
}
