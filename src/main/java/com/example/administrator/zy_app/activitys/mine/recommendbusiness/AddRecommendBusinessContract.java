/*
 * Defines the MVP pair for the recommendation screen: the view receives the server result, and the
 * presenter accepts the form values to submit.
 */
package com.example.administrator.zy_app.activitys.mine.recommendbusiness;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class AddRecommendBusinessContract {
    public interface View extends BaseView {
        void addRecommendResult(ProductOrSroreResultBean result);
    }

    public interface Presenter extends IPresenter<View> {
        void addRecommendSeller(int userid,String sellerName,String phone,String sellerYyzz,String sellerKhxk,String sellerFrSfz,String reason);
    }
}
