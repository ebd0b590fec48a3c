/*
 * Declares how the billing-details fragment and its presenter talk: the request takes a map of
 * query parameters, and the view receives the parsed BonusDetailListBean, the same bean type the
 * bonus contract uses.
 */
package com.example.administrator.zy_app.activitys.mine.wallet.fragments;

import com.example.administrator.zy_app.activitys.mine.bean.BonusDetailListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.HashMap;

/**
 * 账单明细契约
 */

public class BillingDetailContract {


    public interface View extends BaseView {
        void setBillingDetail(BonusDetailListBean bonusDetailList);
    }

    public interface Presenter extends IPresenter<BillingDetailContract.View> {
        void getBillingDetail(HashMap<String, Object> userInfo);
    }
}
