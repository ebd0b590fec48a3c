/*
 * Sends the bonus transfer request and passes the outcome to the view. doTtransferByjj passes the
 * map unchanged to ApiService and subscribes through a ProgressSubscriber that forwards replies to
 * transferResult and errors to showError. It then registers the subscriber with the base
 * presenter.
 */
package com.example.administrator.zy_app.activitys.mine.transfer;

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

public class BonusesTransferPresenterImpl extends BasePresenter<BonusesTransferContract.View> implements BonusesTransferContract.Presenter {

    /**
     * Used only to build the ProgressSubscriber for each request.
     */
    private Context mContext;

    public BonusesTransferPresenterImpl(Context context) {
        this.mContext = context;
    }

    // 转账
    @Override
    public void doTtransferByjj(HashMap<String, Object> map) {

        // The map from the activity becomes the request as it is; no keys are added or checked
        // here.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).doTtransferByjj(map);
        // Every reply is forwarded whatever its result code; the activity checks for success.
        ProgressSubscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean response) {
                mView.transferResult(response);
            }

            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }
        }, mContext);
        // The request starts here, after both callbacks are in place.
        RetrofitManager.subscribe(observable, subscriber);
        // Registers the subscriber with BasePresenter after the request has started.
        addSubscrebe(subscriber);
    }
}
