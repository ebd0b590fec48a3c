/*
 * Presenter for the update screen that turns its two actions into API calls. Each method builds an
 * observable from the API service and wraps a listener in a ProgressSubscriber created with
 * mContext. It then subscribes through RetrofitManager and hands the subscriber to the base
 * presenter with addSubscrebe. A successful response goes to the matching view callback,
 * sendCodeResult or restSecurityPassResult, and a failure goes to showError, so the view is told
 * of every outcome.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.securitycode;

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

public class SecurityCodeUpdatePresenterImpl extends BasePresenter<SecurityCodeUpdateContract.View> implements SecurityCodeUpdateContract.Presenter {
    /**
     * Passed to every ProgressSubscriber. It is the only state this class adds to the base
     * presenter.
     */
    private Context mContext;

    public SecurityCodeUpdatePresenterImpl(Context mContext){
        this.mContext = mContext;
    }

    @Override
    public void getSendCode(String userLogin, int type) {
        // The login and type go to getVerificationCode as plain arguments, not in a map as in the
        // reset request below.
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).getVerificationCode(userLogin,type);
        ProgressSubscriber subscriber = new ProgressSubscriber<VerificationCodeBean>(new SubscriberOnResponseListenter<VerificationCodeBean>() {
            @Override
            public void next(VerificationCodeBean bean) {
                // The bean is forwarded unchanged, and the fragment only shows its message.
                mView.sendCodeResult(bean);
            }

            @Override
            public void error(BaseResponseBean mbaBaseResponseBean) {
                mView.showError(mbaBaseResponseBean);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void restSecurityPass(int userId, String userLogin, String smsCode, String firstCode, String secureCode,String oldCode) {
        // The fragment supplies the new password as firstcode, its repeat as securcode and the old
        // password as oldcode. Changing a key or the argument order changes which value the
        // service receives under each name.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid",userId);
        map.put("user_login",userLogin);
        map.put("smsCode",smsCode);
        map.put("firstcode",firstCode);
        map.put("securcode",secureCode);
        map.put("oldcode",oldCode);

        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).restSecurityPass(map);
        ProgressSubscriber subscriber = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean bean) {
                // The parsed bean is handed over as is, so the check on getResult equal to 1
                // happens in the fragment, not here.
                mView.restSecurityPassResult(bean);
            }

            @Override
            public void error(BaseResponseBean mbaBaseResponseBean) {
                mView.showError(mbaBaseResponseBean);
            }
        },mContext);
        // Subscribing happens before addSubscrebe, so the request is already running when the base
        // presenter receives the subscriber.
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }

}
