/*
 * Sends order-list, goods-confirmation, product-count and payment requests for the payment screen,
 * and passes each reply to the attached view. Every public method follows one pattern: it builds
 * an Observable from the ApiService that RetrofitManager supplies, wraps view callbacks in a
 * ProgressSubscriber bound to mContext, subscribes, then hands the subscriber to addSubscrebe from
 * BasePresenter. Success goes to a method on mView chosen for that request, and every error goes
 * to mView.showError. Calls share no state except mContext and the mView that BasePresenter holds,
 * so a view must be attached before any reply arrives.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.payment;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.AlipayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class MinePaymentPresenterImpl extends BasePresenter<MinePaymentContract.View> implements MinePaymentContract.Presenter {

    /**
     * Context handed to every ProgressSubscriber built here; it is kept for the life of the
     * presenter.
     */
    private Context mContext;

    public MinePaymentPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getAllOrderList(int id, int page, int rows, int orderStatus, int type) {
        // Request parameters sent as one map to getOrderList.
        HashMap<String, Object> map = new HashMap<>();

        // Only one of "type" and "orderstatus" is sent, and type takes priority: type 1 with
        // orderStatus 0 gives {type=1, userid, page, rows}, while type 0 with orderStatus 3 gives
        // {orderstatus=3, userid, page, rows}.
        if (type != 0) {
            map.put("type", type);
        } else {
            map.put("orderstatus", orderStatus);
        }
        map.put("userid", id);
        map.put("page", page);
        map.put("rows", rows);
        Observable<MineOrderBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getOrderList(map);

        ProgressSubscriber<MineOrderBean> subscriber = new ProgressSubscriber<MineOrderBean>(new SubscriberOnResponseListenter<MineOrderBean>() {
            @Override
            public void next(MineOrderBean bean) {
                // A reply delivered here includes one whose own result field reports failure; the
                // view has to check it.
                mView.setAllOrderList(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);

        // The request starts on subscribe; the subscriber is then registered with the base
        // presenter, which can track it for this presenter's lifetime.
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    /**
     * 确认收货
     *
     * @param userId
     * @param orderid
     */
    @Override
    public void confirmGoods(String userId, int orderid) {
        // Unlike the other calls here, the user id is passed as a String and the order id as an
        // int.
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).confirmGoods(userId, orderid);

        ProgressSubscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean bean) {
                mView.confirmGoodsResult(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);

        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    /**
     * 积分兑换支付
     *
     * @param orderId
     */
    @Override
    public void payByjj(String orderId,String pwd) {
        // The order id and password go straight to the service with no local check for null or
        // empty values.
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).payByjj(orderId,pwd);

        ProgressSubscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean bean) {
                mView.payByjjResult(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);

        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    /**
     * 支付宝支付
     *
     * @param orderId
     */
    @Override
    public void payByAlipay(String orderId) {
        // The reply arrives as an AlipayResultBean, which payByAlipayResult receives unchanged;
        // this presenter does not open any payment client itself.
        Observable<AlipayResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).payByAlipay(orderId);

        ProgressSubscriber<AlipayResultBean> subscriber = new ProgressSubscriber<AlipayResultBean>(new SubscriberOnResponseListenter<AlipayResultBean>() {
            @Override
            public void next(AlipayResultBean bean) {
                mView.payByAlipayResult(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);

        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    /**
     * 微信支付
     * @param orderId
     */
    @Override
    public void payByWeichat(String orderId) {
        // The WeChat pay reply goes to payByWeiChatResult unchanged, and errors share showError
        // with the other calls.
        Observable<WeiChatPayResult> observable = RetrofitManager.getInstance().getApiService(ApiService.class).payByWeiChat(orderId);

        ProgressSubscriber<WeiChatPayResult> subscriber = new ProgressSubscriber<WeiChatPayResult>(new SubscriberOnResponseListenter<WeiChatPayResult>() {
            @Override
            public void next(WeiChatPayResult bean) {
                mView.payByWeiChatResult(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);

        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    /**
     * 查询商品数量结果
     * @param orderId
     */
    @Override
    public void jpayGetproductcount(String orderId){
        // Uses the same result bean type as confirmGoods and payByjj, but reports to a separate
        // view callback so the screen can tell the replies apart.
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).jpayGetproductcount(orderId);

        ProgressSubscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean bean) {
                mView.ptoductCountResult(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);

        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }
}
