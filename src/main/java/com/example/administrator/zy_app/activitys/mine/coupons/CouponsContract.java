/*
 * Declares the two sides of the coupon screen. The presenter fetches and deletes coupons, and the
 * view receives the list and the delete result.
 */
package com.example.administrator.zy_app.activitys.mine.coupons;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.CouponsListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.HashMap;

public class CouponsContract {

    public interface Presenter extends IPresenter<View> {

        /**
         * The map carries the request parameters. The activity sends only "userid".
         */
        void getPersonCoupon(HashMap<String, Object> map);

        /**
         * ids is the comma-separated list that CouponsActivity builds, for example "5,9".
         */
        void deletePersonCoupon(String ids);
    }

    public interface View extends BaseView {

        void setPersonCoupon(CouponsListBean couponsBean);

        void deleteCouponResult(ProductOrSroreResultBean resultBean);
    }
}
