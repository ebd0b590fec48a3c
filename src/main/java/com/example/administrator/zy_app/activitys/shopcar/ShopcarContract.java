/*
 * Pairs the cart screen's view callbacks with the presenter calls that feed them. Loading the list
 * answers through setShopcartList, a count change through updateShopcartResult, and both single
 * and batch deletes through deleteShopcartResult.
 */
package com.example.administrator.zy_app.activitys.shopcar;

import com.example.administrator.zy_app.activitys.mine.bean.DeleteShopcartResult;
import com.example.administrator.zy_app.activitys.mine.bean.UpdateShopcartResult;
import com.example.administrator.zy_app.activitys.shopcar.bean.ShopcarListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class ShopcarContract {
    public interface View extends BaseView{
        void setShopcartList(ShopcarListBean bean);

        void updateShopcartResult(UpdateShopcartResult result);

        void deleteShopcartResult(DeleteShopcartResult result);

    }

    public interface Presenter extends IPresenter<View> {
        void getShopcartList(int userId);

        void updateShopcartNum(int userId,int shopcartId,int productId,int productNum);

        void deleteShopcart(int userId,int shopcartId);

        /**
         * The ids arrive as one string, which the presenter passes on unchanged.
         */
        void batchDeleteShopCar(int userId,String shopcartId);
    }
}
