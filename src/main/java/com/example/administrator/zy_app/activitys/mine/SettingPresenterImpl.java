/*
 * Loads a user's details and sends a new profile image value, each as one request built from
 * ApiService through RetrofitManager. Both methods follow the same sequence: create the
 * Observable, wrap a listener in a ProgressSubscriber with the stored Context, subscribe, then
 * pass the subscriber to addSubscrebe. Results go to the matching View callback, and every failure
 * goes to showError.
 */
package com.example.administrator.zy_app.activitys.mine;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.UserDetailBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class SettingPresenterImpl extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    /**
     * Context handed to each ProgressSubscriber this presenter creates.
     */
    private Context mContext;

    public SettingPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void updatePersonImage(int userId, String realName) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid",userId);
        map.put("usermage",realName);
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).updatePersonImage(map);
        ProgressSubscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean beanResultBean) {
                mView.uploadResult(beanResultBean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);

    }

    @Override
    public void getUserDetail(int userId) {
        // The user id is passed directly to getUserDetail rather than through a map.
        Observable<UserDetailBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getUserDetail(userId);
        ProgressSubscriber<UserDetailBean> subscriber = new ProgressSubscriber<UserDetailBean>(new SubscriberOnResponseListenter<UserDetailBean>() {
            @Override
            public void next(UserDetailBean dateBean) {
                mView.setUserDetail(dateBean);
            }
            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }


}
