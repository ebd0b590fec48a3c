/*
 * Declares how the bonus-details fragment and its presenter talk: getBonusDetail sends a map of
 * query parameters, and setBonusDetail delivers the parsed BonusDetailListBean back to the view.
 */
package com.example.administrator.zy_app.activitys.mine.wallet.fragments;

import com.example.administrator.zy_app.activitys.mine.bean.BonusDetailListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.HashMap;

/**
 * 奖金明细契约
 */

public class BonusDetailContract {


    public interface View extends BaseView {
        void setBonusDetail(BonusDetailListBean bonusDetailList);
    }

    public interface Presenter extends IPresenter<BonusDetailContract.View> {
        void getBonusDetail(HashMap<String, Object> userInfo);
    }

}
