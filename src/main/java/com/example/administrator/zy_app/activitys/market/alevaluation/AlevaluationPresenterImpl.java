/*
 * Requests a page of product reviews with the caller's parameter map and routes the outcome to the
 * attached view. The map goes directly to the API service's getAlevaluationList. The resulting
 * Observable is subscribed with a ProgressSubscriber built on the stored context. Its success
 * callback calls setAlevaluationList and its error callback calls showError.
 */
package com.example.administrator.zy_app.activitys.market.alevaluation;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.market.bean.AlevaluationListBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class AlevaluationPresenterImpl extends BasePresenter<AlevaluationContract.View> implements AlevaluationContract.Presenter {

    private Context mContext;

    public AlevaluationPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getAlevaluationList(HashMap<String, Object> map) {
        // The keys in the map, such as productid, page, rows and an optional type, are chosen by
        // the caller; this method adds none.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).getAlevaluationList(map);
        ProgressSubscriber subscriber = new ProgressSubscriber<AlevaluationListBean>(new SubscriberOnResponseListenter<AlevaluationListBean>() {
            @Override
            public void next(AlevaluationListBean bean) {
                mView.setAlevaluationList(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }

        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        // The subscriber is handed to the base presenter through addSubscrebe; this class keeps no
        // other reference to it.
        addSubscrebe(subscriber);
    }
}
