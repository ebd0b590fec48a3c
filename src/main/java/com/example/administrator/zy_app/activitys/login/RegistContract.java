/*
 * Declares the registration screen's presenter and view. The presenter registers with refCode,
 * login, password and smsCode, registers with a WeChat data map, or requests an SMS verification
 * code. The view receives registration results and verification code results; errors go through
 * BaseView.
 */
package com.example.administrator.zy_app.activitys.login;

import com.example.administrator.zy_app.activitys.login.bean.RegistResultBean;
import com.example.administrator.zy_app.activitys.login.bean.VerificationCodeBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.Map;

public class RegistContract {

    public interface Presenter extends IPresenter<View> {
        void getRegistResult(String refCode, String user_login, String user_pass, String smsCode);

        /**
         * Both registration paths report back through setRegistResult, so the callback alone does
         * not say which path answered.
         */
        void registWithWechat(Map<String, String> hashMap);

        void getVerificationCode(String phone, int smstype);//获取验证码
    }

    public interface View extends BaseView {

        void setRegistResult(RegistResultBean RegistResultBean);

        void setVerificationCode(VerificationCodeBean verificationCodeBean);
    }


}
