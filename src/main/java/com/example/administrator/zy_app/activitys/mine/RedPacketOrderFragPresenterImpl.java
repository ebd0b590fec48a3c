/*
 * Loads red-packet orders and confirms deliveries for an order list page. getRedPacketOrderList
 * and confirmGoods each build an Observable from ApiService, subscribe a ProgressSubscriber tied
 * to mContext, and register it with addSubscrebe. A failed list load reaches setRedPacketOrderList
 * as null. A failed confirmation reaches showError.
 */
package com.example.administrator.zy_app.activitys.mine;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketOrderBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;
import rx.Subscriber;

/**我的 我的红包账户 我的订单*/

public class RedPacketOrderFragPresenterImpl extends BasePresenter<RedPacketOrderFragContract.View> implements RedPacketOrderFragContract.Presenter{
    /**
     * Context for both ProgressSubscribers.
     */
    private Context mContext;
    public RedPacketOrderFragPresenterImpl(Context context){
        this.mContext=context;
    }

    @Override
    public void getRedPacketOrderList(int pageNo, int pageSize, int state) {
        // The three ints go to getRedPacketOrderList in the same order they arrive.
        Observable<RedPacketOrderBean> observable=RetrofitManager.getInstance().getApiService(ApiService.class).getRedPacketOrderList(pageNo,pageSize,state);
        Subscriber subscriber=new ProgressSubscriber<>(new SubscriberOnResponseListenter<RedPacketOrderBean>() {
            @Override
            public void next(RedPacketOrderBean beans) {
                mView.setRedPacketOrderList(beans);
            }

            @Override
            public void error(BaseResponseBean beans) {
                // null marks failure, so the view must handle a null bean here.
                mView.setRedPacketOrderList(null);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void confirmGoods(int supporttreasuresid, int userid) {
        Observable<ProductOrSroreResultBean> observable=RetrofitManager.getInstance().getApiService(ApiService.class).confirmRedPacketDelivery(supporttreasuresid,userid);
        Subscriber subscriber=new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean beans) {
                mView.setConfirmGoodsResult(beans);
            }

            @Override
            public void error(BaseResponseBean beans) {
                mView.showError(beans);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }
}
