/*
 * Turns the view's requests into API calls. Each method builds a Retrofit observable from
 * ApiService, wraps the callbacks in a ProgressSubscriber built with the context, subscribes, and
 * passes the subscriber to addSubscrebe. Successful responses go to the matching view callback,
 * and failures of either call go to the shared showError.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.goods;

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

public class MineGoodsPresenterImpl extends BasePresenter<MineGoodsContract.View> implements MineGoodsContract.Presenter {

    private Context mContext;

    /**
     * The context is handed to every ProgressSubscriber this presenter creates.
     */
    public MineGoodsPresenterImpl(Context context) {
        mContext = context;
    }

    //全部订单接口
    @Override
    public void getAllOrderList(int userid, int page, int rows, int orderstatus, int type) {
        HashMap<String, Object> map = new HashMap<>();
        if (type != 0) {
            map.put("type", type);
        } else {
            map.put("orderstatus", orderstatus);
        }
        map.put("userid", userid);
        map.put("page", page);
        map.put("rows", rows);
        Observable<MineOrderBean> observable = RetrofitManager.getInstance().
                getApiService(ApiService.class).getOrderList(map);
        ProgressSubscriber<MineOrderBean> subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<MineOrderBean>() {
            @Override
            public void next(MineOrderBean orderBean) {
                mView.setAllOrderList(orderBean);
            }

            @Override
            public void error(BaseResponseBean able) {
                mView.showError(able);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void confirmGoods(String orderid, int userid) {
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().
                getApiService(ApiService.class).confirmGoods(orderid, userid);
        ProgressSubscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean orderBean) {
                mView.confirmGoodsResult(orderBean);
            }

            @Override
            public void error(BaseResponseBean able) {
                mView.showError(able);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }
}
