/*
 * Fetches a shipment trace for OrderTraceActivity. getOrderTrace sends the signed map through the
 * poll service of RetrofitManager. Its ProgressSubscriber passes a result to mView.setOrderTrace
 * and an error response to mView.showError. mContext is used only to build that subscriber.
 */
package com.example.administrator.zy_app.activitys.order;

import android.content.Context;

import com.example.administrator.zy_app.KuaiDiApiService;
import com.example.administrator.zy_app.activitys.order.bean.OrderTraceResult;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.Map;

import rx.Observable;

public class OrderTracePresenterImpl extends BasePresenter<OrderTraceContract.View> implements OrderTraceContract.Presenter {
    private Context mContext;

    public OrderTracePresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getOrderTrace(Map<String,String> param) {
        // The map's entries, "param", "sign" and "customer" from the activity, go unchanged to
        // KuaiDiApiService.getOrderTrace.
        Observable<OrderTraceResult> observable = RetrofitManager
                .getInstance()
                .getPollService(KuaiDiApiService.class)
                .getOrderTrace(param);

        ProgressSubscriber<OrderTraceResult> subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<OrderTraceResult>() {
            @Override
            public void next(OrderTraceResult orderTraceResult) {
                mView.setOrderTrace(orderTraceResult);
            }

            @Override
            public void error(BaseResponseBean response) {
                mView.showError(response);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        // The subscriber is also registered with the base presenter through addSubscrebe after
        // subscribing.
        addSubscrebe(subscriber);
    }
}
