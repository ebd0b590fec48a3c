/*
 * Pairs the review screen's view and presenter: the presenter takes a map of request parameters
 * and hands the parsed review list back through setAlevaluationList, while failures reach the
 * view's showError.
 */
package com.example.administrator.zy_app.activitys.market.alevaluation;

import com.example.administrator.zy_app.activitys.market.bean.AlevaluationListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.HashMap;

public class AlevaluationContract {

    public interface View extends BaseView {

        /**获取商品评论列表**/
        void setAlevaluationList(AlevaluationListBean bean);
    }

    public interface Presenter extends IPresenter<AlevaluationContract.View> {
        void getAlevaluationList(HashMap<String, Object> map);
    }

}
