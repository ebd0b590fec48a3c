/*
 * Declares the view and presenter pair for confirming orders, creating and deleting red-packet
 * orders, fetching shipping addresses and paying. Each presenter call starts one request, and its
 * result reaches one View callback. Failures reach the view through showError, which the
 * implementation calls on every request.
 */
package com.example.administrator.zy_app.activitys.home;

import com.example.administrator.zy_app.activitys.home.bean.AlipayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.ConfirmOrderDetailBean;
import com.example.administrator.zy_app.activitys.home.bean.CreateOrderResult;
import com.example.administrator.zy_app.activitys.home.bean.CreateRedPacketOrderResult;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.bean.RedPacketOrderDeleteBean;
import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.example.administrator.zy_app.activitys.mine.bean.ShippingAddressListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.HashMap;

public class CreateOrderContract {
    public interface View extends BaseView {
        /**
         * Receives the confirmation details from both confirmOrderInfo and
         * confirmRedPacketOrderInfo, so one handler serves both kinds of order.
         */
        void setConfirmOrderInfo(ConfirmOrderDetailBean confirmOrderDetailBean);
        void createOrderResult(CreateOrderResult createOrderResult);
        void createRedPacketOrderResult(CreateRedPacketOrderResult createRedPacketOrderResult);
        void deleteRedPacketOrderResult(RedPacketOrderDeleteBean redPacketOrderDeleteBean);
        /**
         * Despite its name, this receives the shipping address list requested by getGoodsOrder.
         */
        void setGoodsOrder(ShippingAddressListBean shippingAddressListBean);
        /**
         * Receives the answer to jpayGetproductcount.
         */
        void ptoductCountResult(ProductOrSroreResultBean productOrSroreResultBean);
        void payByjjResult(ProductOrSroreResultBean productOrSroreResultBean);
        /**
         * Receives the answer to both payByAlipay and payRdePacketByAlipay.
         */
        void payByAlipayResult(AlipayResultBean alipayResultBean);
        /**
         * Receives the answer to both payByWeiChat and payRedPacketByWeiChat.
         */
        void payByWeiChatResult(WeiChatPayResult weiChatPayResult);

    }

    public interface Presenter extends IPresenter<CreateOrderContract.View> {


        /**
         * All five arguments are sent as query values; productIds and productNum are plain strings
         * passed through unchanged.
         */
        void confirmOrderInfo(int userId, String cityName, String productId, String productNum,String productType);

        void confirmRedPacketOrderInfo(int userId, String cityName, String productId, String productNum,String productType);
        void getGoodsOrder(int userId);
        /**
         * The map is sent exactly as given, so the caller chooses every key and value.
         */
        void createOrder(HashMap<String, Object> hashMap);
        void createRedPacketOrder(HashMap<String, Object> hashMap);
        void deleteRedPacketOrder(int orderId,int userId);
        void jpayGetproductcount(String productIds);
        /**
         * sn and payPwd are both forwarded to the payment request unchanged.
         */
        void payByjj(String sn,String payPwd);
        void payByAlipay(String sn);
        void payByWeiChat(String sn);
        void payRdePacketByAlipay(String sn);
        void payRedPacketByWeiChat(String sn);


    }

}
