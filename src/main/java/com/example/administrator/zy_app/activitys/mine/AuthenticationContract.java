/*
 * Links the real-name verification screen to its presenter. The presenter sends the edited
 * identity fields, and the view receives the server's reply through updateResult.
 */
package com.example.administrator.zy_app.activitys.mine;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

/**
 * 实名认证契约类
 */

public class AuthenticationContract {
    public interface View extends BaseView {
        /**修改实名认证接口*/
        void updateResult(ProductOrSroreResultBean result);
    }
    public interface Presenter extends IPresenter<View> {

        /**修改实名认证信息**/
        void updateIdentification(int userId, String name, String cardNo, String cardNor, String cardInf);
    }
}
