/*
 * Contract for the withdrawal records page. The presenter requests one page by pageNo and
 * pageSize, and the view receives it through setRedPacketWithdrawList.
 */
package com.example.administrator.zy_app.activitys.mine;

import com.example.administrator.zy_app.activitys.mine.bean.RedPacketWithdrawBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

/**我的 我的红包账户 我的提现*/

public class RedPacketWithdrawFragContract {
    public interface View extends BaseView {
        void setRedPacketWithdrawList(RedPacketWithdrawBean beans);
    }

    public interface Presenter extends IPresenter<View> {
        void getRedPacketWithdrawList(int pageNo,int pageSize);
    }
}
