/*
 * Declares the phone change screen's roles: the Presenter requests a verification code for a
 * number and then submits the change with a code, and the View receives each result through its
 * own callback.
 */
package com.example.administrator.zy_app.activitys.mine;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.login.bean.VerificationCodeBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class UserPhoneContract {

    public interface View extends BaseView{
        void getSendCodeResult(VerificationCodeBean verificationCodeBean);
        void updatePersonPhoneResult(ProductOrSroreResultBean beanResultBean);
    }
    public interface  Presenter extends IPresenter<View>{
        void getSendCode(String phone, int type);
        void updatePersonPhone(int userId,String user_login, String nuser_login, String smsCode);
    }
}
