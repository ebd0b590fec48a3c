/*
 * Carries out the coupon screen's requests and passes each response to the view. Each method
 * builds an Observable from ApiService through RetrofitManager and wraps a response listener in a
 * ProgressSubscriber bound to the stored context. It then subscribes and hands the subscriber to
 * the base presenter. Success is routed to setPersonCoupon or deleteCouponResult, and failure to
 * showError, through mView.
 */
package com.example.administrator.zy_app.activitys.mine.coupons;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.CouponsListBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class CouponsPresenterImpl extends BasePresenter<CouponsContract.View> implements CouponsContract.Presenter {

    /**
     * The context passed to each ProgressSubscriber.
     */
    private Context mContext;


    public CouponsPresenterImpl(Context context) {
        mContext=context;
    }

    @Override
    public void getPersonCoupon(HashMap<String, Object> map) {
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).getPersonCoupon(map);
        // next() receives the parsed list and error() receives the failure bean. Both go straight
        // to the view without any checks.
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(new SubscriberOnResponseListenter<CouponsListBean>() {


            @Override
            public void error(BaseResponseBean errorBean) {
                mView.showError(errorBean);
            }

            @Override
            public void next(CouponsListBean bean) {
                mView.setPersonCoupon(bean);
            }
        },mContext);
        // Subscribing starts the request. The raw casts are needed because the Observable and the
        // subscriber are untyped here.
        RetrofitManager.subscribe(observable,(Subscriber) progressSubscriber);
        // Registers the subscriber with BasePresenter through addSubscrebe.
        addSubscrebe(progressSubscriber);
    }

    @Override
    public void deletePersonCoupon(String ids) {
        // Sends the id string exactly as the view built it, with no parsing or validation.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).deletePersonCoupon(ids);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean resultBean) {
                mView.deleteCouponResult(resultBean);
            }

            @Override
            public void error(BaseResponseBean errorBean) {
                mView.showError(errorBean);
            }
        },mContext);
        RetrofitManager.subscribe(observable,(Subscriber) progressSubscriber);
        addSubscrebe(progressSubscriber);
    }

}
