/*
 * Pairs the view and presenter interfaces for the refund list: the presenter fetches one page of
 * orders, and the view receives it through setAllOrderList.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.refundAftersales;

import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class MineRefundAfterSalesContract {
    public interface View extends BaseView {
        void setAllOrderList(MineOrderBean bean);
    }

    public interface Presenter extends IPresenter<View> {
        void getAllOrderList(int id,int page,int rows,int orderStatus,int type);
    }
}
