/*
 * Declares both sides of the forgotten security code flow. The presenter sends an SMS code request
 * and a reset request, and the view gets each response through its matching callback.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.securitycode;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.login.bean.VerificationCodeBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class SecurityCodeForgetContract {
    public interface Presenter extends IPresenter<View> {

        void getSendCode(String userLoginPhone,int user_login);

        void forgetSecurityPass(int userid,String user_login,String newSafePassword,String verificationCode);
    }

    public  interface View extends BaseView {
        //获取验证码回调
        void sendCodeResult(VerificationCodeBean bean);

        //修改安全密码回调
        void forgetSecurityPassResult(ProductOrSroreResultBean bean);
    }

}
