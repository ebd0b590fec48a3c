/*
 * Contract between the "mine" screen and its presenter. It has four presenter requests, each keyed
 * by user id, and each is answered by its own view callback: user detail, avatar update result,
 * red-packet account and user team.
 */
package com.example.administrator.zy_app.activitys.mine;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketAccountBean;
import com.example.administrator.zy_app.activitys.mine.bean.UserDetailBean;
import com.example.administrator.zy_app.activitys.mine.bean.UserRedTeamBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

/**
 * 我的契约类
 */

public class MineContract {
    public interface View extends BaseView {
        void setUserDetail(UserDetailBean beans);
        /**
         * Receives the reply to updatePersonImage.
         */
        void uploadResult(ProductOrSroreResultBean beans);
        void setRedPacketAccount(RedPacketAccountBean beans);
        /**
         * MinePresenterImpl calls this on both success and failure of getUserRedTeam. Check the
         * bean's result rather than assuming success.
         */
        void setUserRedTeam(UserRedTeamBean beans);
    }

    public interface Presenter extends IPresenter<View> {
        /**
         * 修改头像
         * @param userid 用户id
         * @param usermage 头像
         */
        void updatePersonImage(int userid,String usermage);
        /**
         * 获取用户详情
         * @param userid 用户id
         */
        void getUserDetail(int userid);
        /**
         * 获取红包账户数据
         * @param userid 用户id
         */
        void getRedPacketAccount(int userid);

        /**
         * 获取用户团队
         * @param userid 用户id
         */
        void getUserRedTeam(int userid);

    }

}
