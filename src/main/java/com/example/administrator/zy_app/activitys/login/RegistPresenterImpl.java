/*
 * Sends registration and verification code requests through the ApiService from RetrofitManager
 * and forwards each reply to the attached view. Every method follows the same steps. Each builds
 * the request and wraps a listener in a ProgressSubscriber; the listener sends next to a view
 * result method and error to showError. It then subscribes and registers the subscriber with
 * addSubscrebe. Both registration methods share setRegistResult, while getVerificationCode answers
 * through setVerificationCode. mView must be attached before a reply arrives.
 */
package com.example.administrator.zy_app.activitys.login;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.login.bean.RegistResultBean;
import com.example.administrator.zy_app.activitys.login.bean.VerificationCodeBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class RegistPresenterImpl extends BasePresenter<RegistContract.View>
        implements RegistContract.Presenter {

    /**
     * Context given to each ProgressSubscriber.
     */
    private Context mContext;

    public RegistPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getRegistResult(String refCode, String user_login, String user_pass, String smsCode) {
        // All four values go under these exact keys. A null argument is stored as a null value
        // rather than being left out.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("refCode", refCode);
        hashMap.put("user_login", user_login);
        hashMap.put("user_pass", user_pass);
        hashMap.put("smsCode", smsCode);

        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .getRegistResult(hashMap);

        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(
                new SubscriberOnResponseListenter<RegistResultBean>() {
                    @Override
                    public void next(RegistResultBean registResultBean) {
                        mView.setRegistResult(registResultBean);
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
    public void registWithWechat(Map<String, String> hashMap) {
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .registWithWechat(hashMap);

        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(
                new SubscriberOnResponseListenter<RegistResultBean>() {
                    @Override
                    public void next(RegistResultBean registResultBean) {
                        // Same view callback as a password registration.
                        mView.setRegistResult(registResultBean);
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
    public void getVerificationCode(String phone, int smstype) {
        // phone and smstype go as separate call arguments rather than in a map. Which smstype
        // value to use is up to the caller.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .getVerificationCode(phone, smstype);

        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(
                new SubscriberOnResponseListenter<VerificationCodeBean>() {
                    @Override
                    public void next(VerificationCodeBean verificationCodeBean) {
                        // The reply goes to the view unchanged; checking its result is left to the
                        // view.
                        mView.setVerificationCode(verificationCodeBean);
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
