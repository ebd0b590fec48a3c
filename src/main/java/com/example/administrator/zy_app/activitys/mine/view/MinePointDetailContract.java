/*
 * Pairs the point-detail screen with its presenter. The presenter loads records by user id and
 * type, and the view receives the result as a PointDetailBean.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import com.example.administrator.zy_app.activitys.mine.bean.PointDetailBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class MinePointDetailContract {
    public interface View extends BaseView{
        //返回 积分信息 PointDetailBean
        void setTotalList(PointDetailBean bean);
    }

    public interface Presenter extends IPresenter<View>{
        // 按用户和类型获取积分明细
        void getTotalList(int userId,int type);
    }
}
