/*
 * Pairs the refund detail screen with its presenter: the presenter offers three server calls, and
 * the view receives one callback per call, each carrying the raw response bean whose result code
 * the view checks itself.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.refundAftersales;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.RefundDetailBean;
import com.example.administrator.zy_app.activitys.mine.bean.RefundMoneyBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class RefundAfterSalesDetailContract {

    //退款详情view
    public interface View extends BaseView {

        //退款详情结果
        void setReturdetail(RefundDetailBean bean);

        //取消退款结果
        void returdeleteResult(ProductOrSroreResultBean bean);

        /**
         * Receives the refund amount response requested by getReturnmoney.
         */
        void returnMoneyResult(RefundMoneyBean bean);


    }

    //退款详情Presenter
    public interface Presenter extends IPresenter<View> {


        /**
         * 退款详情
         */
        void getReturdetail(int userId, String orderId);

        /**
         * 取消退款
         */
        void returdelete(int returnId);
        /**
         * 退款货金额
         */
        void getReturnmoney(String orderId);


    }
}
