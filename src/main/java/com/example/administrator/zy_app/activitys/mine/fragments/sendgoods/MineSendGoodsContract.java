/*
 * Declares the two sides of a paged order list with a confirm-receipt action. The presenter
 * fetches pages for a user and confirms single orders, and the view receives the order page or the
 * confirm result for each request.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.sendgoods;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class MineSendGoodsContract {

    public interface View extends BaseView {

        void setAllOrderList(MineOrderBean mineOrderBean);
        void confirmGoodsResult(ProductOrSroreResultBean bean);
    }

    public interface Presenter extends IPresenter<View> {

        void getAllOrderList(int userid, int page, int rows,int orderStatus,int type);
        void confirmGoods(String orderid,int userId);
    }
}
