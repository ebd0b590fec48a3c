/*
 * Sends the verification code and password reset requests through the ApiService from
 * RetrofitManager and passes each reply to the attached view. Both methods wrap a listener in a
 * ProgressSubscriber; the listener forwards next to a view result method and error to showError.
 * Each then subscribes it and registers it with addSubscrebe. getVerificationCode matches the
 * request in RegistPresenterImpl, so both screens use one endpoint with their own smstype. mView
 * must be attached before replies arrive.
 */
package com.example.administrator.zy_app.activitys.login;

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

public class ResetPasswordPresenterImpl extends BasePresenter<ResetPasswordContract.View>
        implements ResetPasswordContract.Presenter {

    /**
     * Context given to each ProgressSubscriber.
     */
    private Context mContext;

    public ResetPasswordPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getVerificationCode(String phone, int smstype) {
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .getVerificationCode(phone, smstype);

        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(
                new SubscriberOnResponseListenter<VerificationCodeBean>() {
                    @Override
                    public void next(VerificationCodeBean verificationCodeBean) {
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

    @Override
    public void resetPass(String phone,String newPas,String code, int flag) {
        // Values are typed Object because flag stays an int while the other three fields are
        // strings.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        // The newPas argument is sent under the key newPass.
        hashMap.put("newPass", newPas);
        hashMap.put("code", code);
        // flag is autoboxed to Integer and sent as a number, not as a string.
        hashMap.put("flag",flag);

        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .resetPass(hashMap);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(
                new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
                    @Override
                    public void next(ProductOrSroreResultBean productOrSroreResultBean) {
                        // The outcome goes to the view unchanged; the view reads its result code
                        // and msg.
                        mView.resetPassResult(productOrSroreResultBean);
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
