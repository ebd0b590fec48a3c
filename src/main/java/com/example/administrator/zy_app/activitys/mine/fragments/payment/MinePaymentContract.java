/*
 * Declares the view and presenter interfaces for the order payment screen. The presenter takes
 * order queries, receipt confirmation and payment requests, and it answers each one through a
 * matching View callback.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.payment;

import com.example.administrator.zy_app.activitys.home.bean.AlipayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class MinePaymentContract {


    /**
     * Each callback receives the result of one presenter request. ptoductCountResult answers
     * jpayGetproductcount, the check that runs before any payment method is offered.
     */
    public interface View extends BaseView {
        public void setAllOrderList(MineOrderBean bean);
        public void confirmGoodsResult(ProductOrSroreResultBean resultBean);
        public void payByjjResult(ProductOrSroreResultBean bean);
        public void payByAlipayResult(AlipayResultBean bean);
        public void payByWeiChatResult(WeiChatPayResult bean);
        public void ptoductCountResult(ProductOrSroreResultBean bean);
    }

    public interface Presenter extends IPresenter<View> {
//        获取所有订单
        public void getAllOrderList(int userId, int page, int rows, int orderState, int search);
        //确认收货
        public void confirmGoods(String orderId, int userId);
        /**
         * Takes the password the user typed, along with the order id.
         */
        public void payByjj(String orderId, String passWord);
        public void payByAlipay(String orderId);
        //前置校验
        public void jpayGetproductcount(String orderId);
        public void payByWeichat(String orderId);
    }

}
