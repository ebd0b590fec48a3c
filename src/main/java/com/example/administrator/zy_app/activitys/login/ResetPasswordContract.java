/*
 * Declares the password reset screen's presenter and view. The presenter requests an SMS code and
 * submits the new password with that code and a flag. The view receives the code reply and the
 * reset outcome; the outcome is reused as a ProductOrSroreResultBean.
 */
package com.example.administrator.zy_app.activitys.login;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.login.bean.VerificationCodeBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class ResetPasswordContract {

    public interface Presenter extends IPresenter<View> {
        void getVerificationCode(String phone, int smstype);

        void resetPass(String phone, String newPas, String code, int flag);
    }

    public interface View extends BaseView {
        void setVerificationCode(VerificationCodeBean verificationCodeBean);

        void resetPassResult(ProductOrSroreResultBean productOrSroreResultBean);
    }

}
