/*
 * Declares the order-detail screen's two sides, pairing each request with its result callback:
 * getOrderDetail with setOrderDetail, getRedOrderDetail with setRedOrderDetail, and cancelOrder
 * with cancelOrderResult.
 */
package com.example.administrator.zy_app.activitys.order;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.OrderDetailBean;
import com.example.administrator.zy_app.activitys.mine.bean.RedOrderDetailBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

/**
 * 订单详情：普通订单详情、活动(红包)订单详情，取消/删除订单。
 */
public class OrderDetailContract {
    /**
     * showError, which the presenter calls on failure, comes from BaseView because this interface
     * adds only the three result callbacks.
     */
    public interface View extends BaseView {
        void setOrderDetail(OrderDetailBean orderDetailBean);

        void setRedOrderDetail(RedOrderDetailBean redOrderDetailBean);

        /**
         * Serves both the cancel and the delete results of cancelOrder.
         */
        void cancelOrderResult(ProductOrSroreResultBean resultBean);
    }

    public interface Presenter extends IPresenter<OrderDetailContract.View> {
        void getOrderDetail(int userid, String orderid);

        void getRedOrderDetail(int userid, String redOrderId);

        /**
         * @param type 1 取消订单，2 删除订单
         */
        void cancelOrder(String orderid, int orderstatus, int type, int userid);
    }
}
