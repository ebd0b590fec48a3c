/*
 * Declares the two roles for the settings screen: the View receives the user's details and the
 * outcome of an image update, and the Presenter issues both requests for a given user id.
 */
package com.example.administrator.zy_app.activitys.mine;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.UserDetailBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class SettingContract {

    public interface View extends BaseView{
        void setUserDetail(UserDetailBean dateBean);
        void uploadResult(ProductOrSroreResultBean beanResultBean);
    }
    public interface  Presenter extends IPresenter<View>{
        void getUserDetail(int userId);
        void updatePersonImage(int userId,String userImage);
    }
}
