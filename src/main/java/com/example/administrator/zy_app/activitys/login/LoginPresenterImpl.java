/*
 * Sends login requests through the ApiService obtained from RetrofitManager and hands each reply
 * to the attached view. Both methods follow the same steps. Each wraps a listener in a
 * ProgressSubscriber; the listener forwards next to the view's result method and error to
 * showError. It then subscribes it to the request and registers it with addSubscrebe. mView must
 * be attached before a reply arrives, since the callbacks call it directly.
 */
package com.example.administrator.zy_app.activitys.login;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.login.bean.LoginResultBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class LoginPresenterImpl extends BasePresenter<LoginContract.View>
        implements LoginContract.Presenter {

    /**
     * Context given to every ProgressSubscriber this presenter creates.
     */
    private Context mContext;

    public LoginPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void getLoginResult(String user_login, String user_pass) {
        // The request carries the user_login and user_pass keys as plain strings.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_login", user_login);
        hashMap.put("user_pass", user_pass);

        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .getLoginResult(hashMap);

        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(
                new SubscriberOnResponseListenter<LoginResultBean>() {
                    @Override
                    public void next(LoginResultBean loginResultBean) {
                        // Passes the bean on whatever its result code is; the view decides between
                        // success and failure.
                        mView.setLoginResult(loginResultBean);
                    }

                    @Override
                    public void error(BaseResponseBean error) {
                        mView.showError(error);
                    }
                }, mContext);
        RetrofitManager.subscribe(observable, progressSubscriber);
        addSubscrebe(progressSubscriber);
    }

    @Override
    public void loginByWechat(Map<String, String> map) {


        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .loginByWechat((HashMap<String, String>) map);

        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(
                new SubscriberOnResponseListenter<LoginResultBean>() {
                    @Override
                    public void next(LoginResultBean loginByWechatResultBean) {
                        // A WeChat login reports through its own view method, so the view can
                        // handle the two logins differently.
                        mView.loginByWechatResult(loginByWechatResultBean);
                    }

                    @Override
                    public void error(BaseResponseBean error) {
                        mView.showError(error);
                    }
                }, mContext);
        RetrofitManager.subscribe(observable, progressSubscriber);
        addSubscrebe(progressSubscriber);
    }

}
