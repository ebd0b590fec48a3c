/*
 * Turns the forget-flow view's actions into network calls. Each method builds an Observable from
 * ApiService through RetrofitManager, wraps the callbacks in a ProgressSubscriber tied to
 * mContext, subscribes, and registers the subscriber with addSubscrebe. A successful response goes
 * to the matching view callback and a failure goes to showError, both on mView inherited from
 * BasePresenter.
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

public class SecurityCodeForgetPresenterImpl extends BasePresenter<SecurityCodeForgetContract.View> implements SecurityCodeForgetContract.Presenter {
    /**
     * The context given to every ProgressSubscriber this presenter creates.
     */
    private Context mContext;

    public SecurityCodeForgetPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getSendCode(String userLoginPhone, int user_login) {
        // The phone number and the code-type number are passed on unchanged; the forget fragment
        // passes 3.
        Observable<VerificationCodeBean> sendCode = RetrofitManager.getInstance().getApiService(ApiService.class)

                .getVerificationCode(userLoginPhone, user_login);
        ProgressSubscriber<VerificationCodeBean> sendCodeSub = new ProgressSubscriber<VerificationCodeBean>(
                new SubscriberOnResponseListenter<VerificationCodeBean>() {
                    @Override
                    public void next(VerificationCodeBean verificationCodeBean) {
                        mView.sendCodeResult(verificationCodeBean);
                    }

                    @Override
                    public void error(BaseResponseBean errorResponse) {
                        mView.showError(errorResponse);
                    }
                }, mContext
        );
        // Starts the request with the subscriber, then hands the subscriber to addSubscrebe.
        RetrofitManager.subscribe(sendCode, sendCodeSub);
        addSubscrebe(sendCodeSub);
    }

    //忘记密码接口实现
    @Override
    public void forgetSecurityPass(int userid, String user_login, String newSafePassword, String verificationCode) {

        // The parameters travel as one map whose keys are the wire names. The new code goes under
        // securcode and the SMS code under smsCode, so renaming a key changes the request.
        HashMap<String, Object> map = new HashMap<>();

        map.put("userid", userid);
        map.put("user_login", user_login);
        map.put("securcode", newSafePassword);
        map.put("smsCode", verificationCode);

        Observable<ProductOrSroreResultBean> modifySecuritPassword
                = RetrofitManager.getInstance().getApiService(ApiService.class)


                .forgetSecurityPass(map);
        ProgressSubscriber<ProductOrSroreResultBean>
                changeSecurityPasswordSubscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean productOrSroreResultBean) {
                mView.forgetSecurityPassResult(productOrSroreResultBean);
            }

            @Override
            public void error(BaseResponseBean errorResponse) {
                mView.showError(errorResponse);
            }
        }, mContext);
        // Follows the same order as getSendCode: subscribe first, then register with addSubscrebe.
        RetrofitManager.subscribe(modifySecuritPassword, changeSecurityPasswordSubscriber);
        addSubscrebe(changeSecurityPasswordSubscriber);
    }
}
