/*
 * Sends the evaluate screen's two requests through RetrofitManager's ApiService and passes each
 * response to the attached view. Both methods follow one pattern: build the call, wrap a listener
 * in a ProgressSubscriber with the stored Context, subscribe, then hand the subscriber to the base
 * presenter's addSubscrebe. Successful responses go to setAllOrderList or confirmGoodsResult, and
 * a failure of either call goes to showError.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.evaluate;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class MineEvaluatePresenterImpl extends BasePresenter<MineEvaluateContract.View> implements MineEvaluateContract.Presenter {

    /**
     * Passed to each ProgressSubscriber this presenter creates.
     */
    private Context mContext;

    public MineEvaluatePresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    /************************************************
     * 获取所有订单
     * userid	INT			用户id
     * orderstatus INt  //订单状态（0 代付款、1 待发货、2待收货、3、待评价、4 退货中、5 退货已拒绝、6退货已完成 7完成）
     * type 0/1/2  //0 正常状态 1 已完成（6/7）退货（4-6）
     * page	INT			页数
     * rows	INT			显示几条
     ********************************************/
    @Override
    public void getAllOrderList(int userid, int page, int rows, int orderstatus, int type) {
        HashMap<String, Object> map = new HashMap<>();
        // type and orderstatus are alternatives: a non-zero type is sent and orderstatus is
        // dropped; otherwise orderstatus is sent. The fragment passes 7 and 0, which gives
        // {orderstatus=7, userid, page, rows=10}.
        if (type != 0) {
            map.put("type", type);
        } else {
            map.put("orderstatus", orderstatus);
        }
        map.put("userid", userid);
        map.put("page", page);
        map.put("rows", rows);

        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).getOrderList(map);
        Subscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<MineOrderBean>() {
            @Override
            public void next(MineOrderBean bean) {
                mView.setAllOrderList(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);
        // subscribe starts the call, and the subscriber is then handed to addSubscrebe in the base
        // presenter.
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }


    /************************************************
     * 确认收货
     * orderid	String		订单id
     * userid	INT			用户id
     ********************************************/
    @Override
    public void confirmGoods(String orderid, int userId) {
        // The order id goes as a String and the user id as an int, both passed straight to the
        // ApiService call with no parameter map.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).confirmGoods(orderid, userId);
        Subscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean bean) {
                mView.confirmGoodsResult(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                // A failed confirmation goes to the same view callback as a failed list load.
                mView.showError(bean);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

}
