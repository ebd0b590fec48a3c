/*
 * Defines the contract between the evaluate screen and its presenter; each of the presenter's two
 * requests answers through the matching View callback.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.evaluate;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class MineEvaluateContract {
    public interface View extends BaseView {
        //初始化所有订单列表
        void setAllOrderList(MineOrderBean bean);
        //确认收货
        void confirmGoodsResult(ProductOrSroreResultBean bean);
    }

    public interface Presenter extends IPresenter<View> {
        //初始化所有订单列表
        void getAllOrderList(int userid, int page, int rows, int orderstatus, int commentstatus);

        //确认收货
        void confirmGoods(String orderid, int userId);

    }
}
