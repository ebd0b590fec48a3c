/*
 * Pairs the evaluation screen with its presenter: the view calls Presenter.publishEvaluation with
 * the review and scores, and the presenter returns the server's result bean through
 * View.publishEvaluationResult.
 */
package com.example.administrator.zy_app.activitys.order;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

/**
 * Description: Presenter与view的契约类
 */

public class PublishEvaluationContract {
    public interface View extends BaseView {
        void publishEvaluationResult(ProductOrSroreResultBean data);//评价发布
    }

    public interface Presenter extends IPresenter<View> {
        /**
         * The activity passes float scores, widened to double here, and gives the same mean as
         * both gradetotal and goodsScore.
         */
        void publishEvaluation(
                int userId,
                String orderId,
                int sellerId,
                float gradetotal,
                String assessdetail,
                int type,
                int result,
                double goodsScore,
                double descScore,
                double serviceScore,
                String attachs);//评价发布
    }

}
