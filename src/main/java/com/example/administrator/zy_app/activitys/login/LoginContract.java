/*
 * Declares the login screen's presenter and view pair. The presenter sends either a password login
 * or a WeChat login, and the view receives either answer as a LoginResultBean. Errors go through
 * BaseView's showError.
 */
package com.example.administrator.zy_app.activitys.login;

import com.example.administrator.zy_app.activitys.login.bean.LoginResultBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.Map;

public class LoginContract {
    public interface Presenter extends IPresenter<View> {
        void getLoginResult(String user_login, String user_pass);

        void loginByWechat(Map<String, String> map);
    }

    public interface View extends BaseView {

        void setLoginResult(LoginResultBean loginResultBean);

        void loginByWechatResult(LoginResultBean loginResultBean);

    }
}
