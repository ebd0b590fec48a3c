/*
 * Declares the setting flow. The presenter takes a user id plus an old and a new security code,
 * and the view gets the server's ProductOrSroreResultBean through updateSecurityPassResult.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.securitycode;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class SecurityCodeSettingContract {
    public interface Presenter extends IPresenter<View> {
        void updateSecurityPass(int userid, String oldSafePassord, String newSafePassword);
    }

    public  interface View extends BaseView {
        void updateSecurityPassResult(ProductOrSroreResultBean bean);
    }

}
