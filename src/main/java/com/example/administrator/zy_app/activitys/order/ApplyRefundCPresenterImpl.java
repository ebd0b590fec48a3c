/*
 * Sends one refund request and reports its outcome to the attached view. applyRefund puts the user
 * id, order id and reason into a parameter map and calls the applyRefundResult endpoint through
 * Retrofit. It wraps the callbacks in a ProgressSubscriber built with the stored context. The
 * response goes to the view's applyRefundResult, and a failure goes to showError.
 */
package com.example.administrator.zy_app.activitys.order;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class ApplyRefundCPresenterImpl extends BasePresenter<ApplyRefundContract.View> implements ApplyRefundContract.Presenter {


    private Context mContext;

    public ApplyRefundCPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void applyRefund(int userId, String orderid, String cause) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid",userId);
        map.put("orderid",orderid);
        map.put("preturncontent",cause);
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .applyRefundResult(map);
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean response) {
                mView.applyRefundResult(response);
            }

            @Override
            public void error(BaseResponseBean response) {
                mView.showError(response);
            }
        }, mContext);
        // The subscriber is subscribed and then registered with addSubscrebe, like every request
        // in the presenters shown.
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }
}
