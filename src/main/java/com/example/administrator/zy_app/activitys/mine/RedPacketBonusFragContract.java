/*
 * Contract for the dividend list page. The presenter requests one page of the user's dividend
 * records, and the view receives it through setRedPacketBonusList.
 */
package com.example.administrator.zy_app.activitys.mine;

import com.example.administrator.zy_app.activitys.mine.bean.RedPacketBonusBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

/**
 * 我的 我的红包账户 我的分红
 */

public class RedPacketBonusFragContract {
    public interface View extends BaseView {
        //查询用户的分红记录
        void setRedPacketBonusList(RedPacketBonusBean beans);
    }

    /**
     * Only paging values are passed; no user id is sent with this request.
     */
    public interface Presenter extends IPresenter<View> {
        /**
         * 查询用户的分红记录
         * @param pageNo
         * @param pageSize
         */
        void getRedPacketBonusList(int pageNo,int  pageSize);
    }
}
