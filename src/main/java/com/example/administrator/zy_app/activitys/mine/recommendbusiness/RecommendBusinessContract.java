/*
 * Pairs the view callback that receives the recommended-business response with the presenter call
 * that requests it. The activity passes the user id as the argument.
 */
package com.example.administrator.zy_app.activitys.mine.recommendbusiness;

import com.example.administrator.zy_app.activitys.mine.bean.RecommendBusinessBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class RecommendBusinessContract {

    public interface View extends BaseView {
        /**
         * Receives the whole response, result code included. The implementation decides whether it
         * counts as success.
         */
        void setRecommendList(RecommendBusinessBean recommendBusinessBean);
    }

    /**
     * Typed on View, so the presenter can call setRecommendList and showError.
     */
    public interface Presenter extends IPresenter<View> {
        // 获取推荐商家列表
        void getRecommendList(int recommend);
    }
}
