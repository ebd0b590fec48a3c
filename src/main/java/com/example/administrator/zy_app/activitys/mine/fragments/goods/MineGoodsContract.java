/*
 * Pairs the presenter and view interfaces for the order-list screen: the view asks the presenter
 * for a page of orders or to confirm receipt of an order, and the presenter answers through
 * setAllOrderList or confirmGoodsResult.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.goods;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class MineGoodsContract {

    public interface Presenter extends IPresenter<MineGoodsContract.View> {

        void getAllOrderList(int userid, int page, int rows, int orderstatus, int type);

        void confirmGoods(String orderid, int userid);

    }

    public interface View extends BaseView {

        void setAllOrderList(MineOrderBean mineOrderBean);

        void confirmGoodsResult(ProductOrSroreResultBean resultBean);

    }

}
