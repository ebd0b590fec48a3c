/*
 * Each method builds one request from ApiService through RetrofitManager and wraps a listener in a
 * ProgressSubscriber built with the stored context. The listener sends a successful body to one
 * View callback and a failure to showError. After subscribing, each subscriber is registered
 * through addSubscrebe. Apart from that context and the mView supplied by BasePresenter, no state
 * is shared between calls.
 */
package com.example.administrator.zy_app.activitys.home;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.AlipayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.ConfirmOrderDetailBean;
import com.example.administrator.zy_app.activitys.home.bean.CreateOrderResult;
import com.example.administrator.zy_app.activitys.home.bean.CreateRedPacketOrderResult;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.bean.RedPacketOrderDeleteBean;
import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.example.administrator.zy_app.activitys.mine.bean.ShippingAddressListBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class CreateOrderPresenteImpl extends BasePresenter<CreateOrderContract.View> implements CreateOrderContract.Presenter {
    /**
     * Passed to every ProgressSubscriber this presenter creates.
     */
    private Context mContext;

    public CreateOrderPresenteImpl(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void confirmOrderInfo(int userId, String cityName, String productIds, String productNum,String productType) {

        // Keys here are "userid" and "productIds", while confirmRedPacketOrderInfo uses "userId"
        // and "productId". For example, userId 7 goes out as userid=7 here but as userId=7 for a
        // red-packet order.
        HashMap<String, Object> querys = new HashMap<>();
        querys.put("userid",userId);
        querys.put("cityname",cityName);
        querys.put("productIds",productIds);
        querys.put("productNum",productNum);
        querys.put("productType",productType);

        // The raw Observable type leaves the response type unchecked until ProgressSubscriber
        // passes a ConfirmOrderDetailBean to next.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).confirmOrderInfo(querys);
        //订阅
        Subscriber s = new ProgressSubscriber<ConfirmOrderDetailBean>(new SubscriberOnResponseListenter<ConfirmOrderDetailBean>() {
            @Override
            public void next(ConfirmOrderDetailBean confirmOrderDetailBean) {
                mView.setConfirmOrderInfo(confirmOrderDetailBean);
            }

            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }
        },mContext);

        // The request starts when it is subscribed, and only then is the subscriber added to the
        // base presenter's list.
        RetrofitManager.subscribe(observable,s);
        addSubscrebe(s);

    }

    @Override
    public void confirmRedPacketOrderInfo(int userId, String cityName, String productId, String productNum,String productType) {
        HashMap<String, Object> querys = new HashMap<>();
        // These key spellings differ from confirmOrderInfo's, so the two methods are not
        // interchangeable for the same product data.
        querys.put("userId",userId);
        querys.put("cityname",cityName);
        querys.put("productId",productId);
        querys.put("productNum",productNum);
        querys.put("productType",productType);

        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).confirmRedPacketOrderInfo(querys);
        //订阅
        Subscriber s = new ProgressSubscriber<ConfirmOrderDetailBean>(new SubscriberOnResponseListenter<ConfirmOrderDetailBean>() {
            @Override
            public void next(ConfirmOrderDetailBean confirmOrderDetailBean) {
                // The result goes to the same callback as confirmOrderInfo, so the view cannot
                // tell from the callback alone which request answered.
                mView.setConfirmOrderInfo(confirmOrderDetailBean);
            }

            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }
        },mContext);

        RetrofitManager.subscribe(observable,s);
        addSubscrebe(s);
    }

    @Override
    public void getGoodsOrder(int userId) {
        // Fetches the user's address list, and next forwards it to setGoodsOrder.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).getAddrList(userId);
        //订阅
        Subscriber s = new ProgressSubscriber<ShippingAddressListBean>(new SubscriberOnResponseListenter<ShippingAddressListBean>() {
            @Override
            public void next(ShippingAddressListBean shippingAddressListBean) {
                mView.setGoodsOrder(shippingAddressListBean);
            }

            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }
        },mContext);

        RetrofitManager.subscribe(observable,s);
        addSubscrebe(s);
    }

    @Override
    public void createOrder(HashMap<String, Object> hashMap) {

        // The caller's map is sent without changes or added keys.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).createOrder(hashMap);


        //订阅
        Subscriber s = new ProgressSubscriber<CreateOrderResult>(new SubscriberOnResponseListenter<CreateOrderResult>() {
            @Override
            public void next(CreateOrderResult createOrderResult) {
                mView.createOrderResult(createOrderResult);
            }

            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }
        },mContext);

        RetrofitManager.subscribe(observable,s);
        addSubscrebe(s);

    }

    @Override
    public void createRedPacketOrder(HashMap<String, Object> hashMap) {

        // Same flow as createOrder, but its result goes to createRedPacketOrderResult.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).createRedPacketOrder(hashMap);


        //订阅
        Subscriber s = new ProgressSubscriber<CreateRedPacketOrderResult>(new SubscriberOnResponseListenter<CreateRedPacketOrderResult>() {
            @Override
            public void next(CreateRedPacketOrderResult createRedPacketOrderResult) {
                mView.createRedPacketOrderResult(createRedPacketOrderResult);
            }

            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }
        },mContext);

        RetrofitManager.subscribe(observable,s);
        addSubscrebe(s);

    }

    @Override
    public void deleteRedPacketOrder(int orderId, int userId) {
        // orderId and userId go to the request as separate arguments rather than in a map.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).deleteRedPacketOrder(orderId,userId);
        //订阅
        Subscriber s = new ProgressSubscriber<RedPacketOrderDeleteBean>(new SubscriberOnResponseListenter<RedPacketOrderDeleteBean>() {
            @Override
            public void next(RedPacketOrderDeleteBean redPacketOrderDeleteBean) {
                mView.deleteRedPacketOrderResult(redPacketOrderDeleteBean);
            }

            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }
        },mContext);

        RetrofitManager.subscribe(observable,s);
        addSubscrebe(s);

    }

    @Override
    public void payByjj(String sn, String payPwd) {

        // The order serial number and the payment password are sent together in one request.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).payByjj(sn,payPwd);
        //订阅
        Subscriber s = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean obj) {
                mView.payByjjResult(obj);
            }

            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }
        },mContext);

        RetrofitManager.subscribe(observable,s);
        addSubscrebe(s);

    }

    @Override
    public void payByAlipay(String sn) {
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).payByAlipay(sn);
        //订阅
        Subscriber s = new ProgressSubscriber<AlipayResultBean>(new SubscriberOnResponseListenter<AlipayResultBean>() {
            @Override
            public void next(AlipayResultBean alipayResultBean) {
                // payRdePacketByAlipay forwards to this same callback.
                mView.payByAlipayResult(alipayResultBean);
            }

            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }
        },mContext);

        RetrofitManager.subscribe(observable,s);
        addSubscrebe(s);
    }

    @Override
    public void payRdePacketByAlipay(String sn) {
        // Differs from payByAlipay only in the ApiService call; both answers reach
        // payByAlipayResult.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).payRdePacketByAlipay(sn);
        //订阅
        Subscriber s = new ProgressSubscriber<AlipayResultBean>(new SubscriberOnResponseListenter<AlipayResultBean>() {
            @Override
            public void next(AlipayResultBean alipayResultBean) {
                mView.payByAlipayResult(alipayResultBean);
            }

            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }
        },mContext);

        RetrofitManager.subscribe(observable,s);
        addSubscrebe(s);
    }

    @Override
    public void payByWeiChat(String sn) {
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).payByWeiChat(sn);
        //订阅
        Subscriber s = new ProgressSubscriber<WeiChatPayResult>(new SubscriberOnResponseListenter<WeiChatPayResult>() {
            @Override
            public void next(WeiChatPayResult weiChatPayResult) {
                mView.payByWeiChatResult(weiChatPayResult);
            }

            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }
        },mContext);

        RetrofitManager.subscribe(observable,s);
        addSubscrebe(s);
    }

    @Override
    public void payRedPacketByWeiChat(String sn) {
        // Differs from payByWeiChat only in the ApiService call; both answers reach
        // payByWeiChatResult.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).payRedPacketByWeiChat(sn);
        //订阅
        Subscriber s = new ProgressSubscriber<WeiChatPayResult>(new SubscriberOnResponseListenter<WeiChatPayResult>() {
            @Override
            public void next(WeiChatPayResult weiChatPayResult) {
                mView.payByWeiChatResult(weiChatPayResult);
            }

            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }
        },mContext);

        RetrofitManager.subscribe(observable,s);
        addSubscrebe(s);
    }

    @Override
    public void jpayGetproductcount(String productIds) {
        // productIds is passed as one string, and the result uses the same bean type as payByjj
        // but goes to ptoductCountResult.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).jpayGetproductcount(productIds);
        //订阅
        Subscriber s = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean productOrSroreResultBean) {
                mView.ptoductCountResult(productOrSroreResultBean);
            }

            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }
        },mContext);

        RetrofitManager.subscribe(observable,s);
        addSubscrebe(s);
    }
}
