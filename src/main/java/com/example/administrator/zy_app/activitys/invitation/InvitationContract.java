/*
 * Pairs the invitation screen's presenter with its view: each presenter request has a matching
 * view callback for its result, with getInvitationDetail answered by setInvitationDetail,
 * deletecode by deletecodeResult and getUserDetail by setUserDetail.
 */
package com.example.administrator.zy_app.activitys.invitation;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.UserDetailBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class InvitationContract {
    public interface Presenter extends IPresenter<View> {
        void getInvitationDetail(int userid);

        void deletecode(int id, int num);

        void getUserDetail(int userid);
    }

    public interface View extends BaseView {
        void setInvitationDetail(InvitationDetailBean bean);

        void deletecodeResult(ProductOrSroreResultBean resultBean);

        void setUserDetail(UserDetailBean bean);

    }
}
