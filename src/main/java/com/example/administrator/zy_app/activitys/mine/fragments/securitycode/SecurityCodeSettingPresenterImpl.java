/*
 * Sends the request that saves a new security password. updateSecurityPass puts the user id and
 * both password entries into a parameter map and calls the API service with it. A parsed
 * ProductOrSroreResultBean goes to the view's updateSecurityPassResult, and an error bean goes to
 * showError. The subscriber is subscribed through RetrofitManager and then handed to the base
 * presenter with addSubscrebe.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.securitycode;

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

public class SecurityCodeSettingPresenterImpl extends BasePresenter<SecurityCodeSettingContract.View> implements SecurityCodeSettingContract.Presenter {
    /**
     * Passed to the ProgressSubscriber on each request. It is the only state this class adds to
     * the base presenter.
     */
    private Context mContext;

    public SecurityCodeSettingPresenterImpl(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void updateSecurityPass(int userId, String firstCode,String secureCode) {
        // Each value goes under its own key as written. Renaming a key changes what the API
        // service receives in the map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid",userId);
        map.put("firstcode",firstCode);
        map.put("securcode",secureCode);
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).updateSecurityPass(map);
        ProgressSubscriber subscriber = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean productOrSroreResultBean) {
                // The bean is passed on unchanged, so the view decides what counts as success.
                mView.updateSecurityPassResult(productOrSroreResultBean);
            }

            @Override
            public void error(BaseResponseBean mbaBaseResponseBean) {
                mView.showError(mbaBaseResponseBean);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }
}
