/*
 * Submits a changed user name and passes the server's reply to the view. updateNickName builds a
 * map and obtains the Observable. It wraps a listener in a ProgressSubscriber using the stored
 * Context, subscribes, and hands the subscriber to addSubscrebe.
 */
package com.example.administrator.zy_app.activitys.mine;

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

public class UserNicknamePresenterImpl extends BasePresenter<UserNicknameContract.View> implements UserNicknameContract.Presenter {

    private Context mContext;

    public UserNicknamePresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void updateNickName(int userId, String userName) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid",userId);
        map.put("username",userName);
        // The request goes through ApiService.updatePersonImage, the same call
        // SettingPresenterImpl uses. Here the map carries "username" where that presenter sends
        // "usermage", both beside "userid".
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).updatePersonImage(map);
        ProgressSubscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean bean) {
                mView.updateNickNameResult(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                // Failures reach showError; updateNickNameResult is called only on success.
                mView.showError(bean);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }
}
