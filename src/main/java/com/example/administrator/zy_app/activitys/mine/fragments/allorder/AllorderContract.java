/*
 * Declares the order-list screen's view and presenter interfaces. The presenter takes requests for
 * the order list, receipt confirmation, a product count and payment by three methods. The view
 * takes result beans for each of these requests, plus errors through BaseView.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.allorder;

import com.example.administrator.zy_app.activitys.home.bean.AlipayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class AllorderContract {
    /**
     * Result callbacks that the order-list screen implements.
     */
    public interface View extends BaseView {
        public void setAllOrderList(MineOrderBean orderBean);

        public void confirmGoodsResult(ProductOrSroreResultBean resultBean);

        public void ptoductCountResult(ProductOrSroreResultBean resultBean);

        public void payByAlipayResult(AlipayResultBean resultBean);

        public void payByWeichatResult(WeiChatPayResult resultBean);

        public void payByjjResult(ProductOrSroreResultBean resultBean);
    }

    /**
     * Requests that the order-list screen issues; all but the list call are keyed by an order id
     * string.
     */
    public interface Presenter extends IPresenter<AllorderContract.View> {
        /**
         * 获取订单列表
         *
         * @param userid    用户Id
         * @param infoid    订单Id
         * @param status    订单状态
         * @param pageIndex 页数
         * @param pageSize  页面大小
         */
        public void getAllOrderList(int userid, int infoid, int status, int pageIndex, int pageSize);

        /**
         * Product count lookup for one order id; its bean arrives through ptoductCountResult.
         */
        public void jpayGetproductcount(String orderid);

        /**
         * Confirms receipt of an order; isbackflag is passed as given.
         */
        public void confirmGoods(String orderid, int isbackflag);

        public void payByAlipay(String orderid);

        public void payByWeichat(String orderid);

        /**
         * Pays an order with the user's payment password.
         */
        public void payByjj(String orderid, String paypassword);
    }
}
