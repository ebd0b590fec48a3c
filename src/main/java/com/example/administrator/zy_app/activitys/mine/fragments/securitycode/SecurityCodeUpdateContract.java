/*
 * Declares the calls between the security password update screen and its presenter. The presenter
 * requests an SMS verification code and submits the reset, and the view gets each result bean
 * through its own callback.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.securitycode;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.login.bean.VerificationCodeBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class SecurityCodeUpdateContract {
    public interface Presenter extends IPresenter<View> {
        void getSendCode(String userLogin, int type);
        /**
         * The implementation puts each String argument under a separate map key, so passing them
         * in the wrong order sends values under the wrong names.
         */
        void restSecurityPass(int userId, String userLogin, String smsCode, String firstCode, String secureCode,String oldCode);
    }

    public interface View extends BaseView {
        void sendCodeResult(VerificationCodeBean bean);
        void restSecurityPassResult(ProductOrSroreResultBean bean);
    }
}
