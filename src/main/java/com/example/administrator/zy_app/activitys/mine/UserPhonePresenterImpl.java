/*
 * Runs the two requests of a phone number change: requesting a verification code, then submitting
 * the change with a code. Each builds an Observable from ApiService through RetrofitManager, wraps
 * a listener in a ProgressSubscriber bound to the stored Context, subscribes, and passes the
 * subscriber to addSubscrebe. Successes go to their own View callbacks and failures to showError.
 * The methods share no state, so the order of the two calls is left to the caller.
 */
package com.example.administrator.zy_app.activitys.mine;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.login.bean.VerificationCodeBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class UserPhonePresenterImpl extends BasePresenter<UserPhoneContract.View> implements UserPhoneContract.Presenter {

    private Context mContext;

    public UserPhonePresenterImpl(Context mContext) {
        this.mContext = mContext;
    }
    @Override
    public void getSendCode(String phone, int type) {
        // phone and type go straight to getVerificationCode; the meaning of type is set by the
        // caller and not checked here.
        Observable<VerificationCodeBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getVerificationCode(phone,type);
        ProgressSubscriber<VerificationCodeBean> subscriber = new  ProgressSubscriber<VerificationCodeBean>(new SubscriberOnResponseListenter<VerificationCodeBean>() {
            @Override
            public void next(VerificationCodeBean verificationCodeBean) {
                mView.getSendCodeResult(verificationCodeBean);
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
    public void updatePersonPhone(int userId,String user_login,String nuser_login, String smsCode) {
        // All four values are sent under keys named like the parameters. Nothing here checks that
        // nuser_login differs from user_login or that smsCode is non-empty.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid",userId);
        map.put("user_login",user_login);
        map.put("nuser_login",nuser_login);
        map.put("smsCode",smsCode);
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).updatePersonPhone(map);
        ProgressSubscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean beanResultBean) {
                mView.updatePersonPhoneResult(beanResultBean);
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
