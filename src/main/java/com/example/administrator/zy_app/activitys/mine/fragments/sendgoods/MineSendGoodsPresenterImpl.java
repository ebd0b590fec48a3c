/*
 * Turns the fragment's requests into RxJava calls on ApiService and forwards each response to the
 * view. Order-list pages go to setAllOrderList, confirm results go to confirmGoodsResult, and
 * failures of either call go to showError. Each call wraps its two callbacks in a
 * ProgressSubscriber built with the stored context, subscribes it, then hands it to the base
 * presenter through addSubscrebe.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.sendgoods;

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

public class MineSendGoodsPresenterImpl extends BasePresenter<MineSendGoodsContract.View> implements MineSendGoodsContract.Presenter {

    private Context mContext;

    public MineSendGoodsPresenterImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void getAllOrderList(int userid, int page, int rows,int orderStatus,int type) {
        HashMap<String, Object> params = new HashMap<>();
        // With type 0 the request filters by orderstatus; any other type is sent as type and
        // orderstatus is left out. The fragment passes 8 and 0, giving the parameters
        // orderstatus=8, userid, page and rows.
        if(type==0) {
            params.put("orderstatus", orderStatus);
        }else{
            params.put("type", type);
        }
        params.put("userid", userid);
        params.put("page", page);
        params.put("rows", rows);
        Observable<MineOrderBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getOrderList(params);
        ProgressSubscriber subscriber = new ProgressSubscriber<MineOrderBean>(new SubscriberOnResponseListenter<MineOrderBean>() {
            @Override
            public void next(MineOrderBean mineOrderBean) {
                mView.setAllOrderList(mineOrderBean);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        // Subscribing starts the request; the subscriber is then handed to BasePresenter.
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void confirmGoods(String orderid,int userid) {
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).confirmGoods(orderid,userid);
        ProgressSubscriber subscriber = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean bean) {
                mView.confirmGoodsResult(bean);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                // A failed confirm uses the same showError as a failed list load, so the
                // fragment's page rollback also runs here if a load-more is pending.
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

}
