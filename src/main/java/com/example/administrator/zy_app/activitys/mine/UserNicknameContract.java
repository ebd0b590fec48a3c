/*
 * Declares the nickname screen's roles: the Presenter submits a new user name for a user id, and
 * the View receives the ProductOrSroreResultBean that comes back.
 */
package com.example.administrator.zy_app.activitys.mine;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class UserNicknameContract {
    public interface View extends BaseView{
        void updateNickNameResult(ProductOrSroreResultBean resultBean);
    }
    public interface  Presenter extends IPresenter<View>{
        void updateNickName(int userId, String userName);
    }
}
