/*
 * Pairs a presenter that starts a refund request for an order with a view that receives the
 * server's result for it.
 */
package com.example.administrator.zy_app.activitys.order;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class ApplyRefundContract {

    public interface View extends BaseView  {

        void applyRefundResult(ProductOrSroreResultBean result);
    }

    public interface Presenter extends IPresenter<View> {

        void applyRefund(int userId,String orderid,String cause);
    }
}
