/*
 * Declares the contract between the home screen and its presenter. Each Presenter getter starts
 * one request, and HomePresenterImpl delivers the result to the View setter with the same name
 * stem, such as getHotProduct to setHotProduct. getHotAdvertise is the odd pairing: its result
 * arrives in setHotAdvertise as a ProductOrSroreResultBean, the same type the messaging screen
 * uses for leaveMessages.
 */
package com.example.administrator.zy_app.activitys.home;

import com.example.administrator.zy_app.activitys.home.bean.AdvertiseInfoBean;
import com.example.administrator.zy_app.activitys.home.bean.AdvertiseListBean;
import com.example.administrator.zy_app.activitys.home.bean.HomeNoticeBean;
import com.example.administrator.zy_app.activitys.home.bean.NewsQueryListBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductHotBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductItemBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.bean.RedPacketBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class HomeContract {
    public interface View extends BaseView {
        void setProductList(ProductListBean result);

        void setAdvertiseList(AdvertiseListBean result);

        void setHomeNotice(HomeNoticeBean result);

        void setHotProduct(ProductHotBean result);

        void setAdvertiseInfo(AdvertiseInfoBean result);

        void setProductItem(ProductItemBean result);

        void setQueryList(NewsQueryListBean result);

        void setHotAdvertise(ProductOrSroreResultBean result);

        void setRedPacketInfo(RedPacketBean result);


    }

    public interface Presenter extends IPresenter<View> {
        void getRedPacketInfo(int redPacketId);

        /**
         * page, pageSize and productTypeId are forwarded unchanged to ApiService.getProductList;
         * HomePresenterImpl checks no range.
         */
        void getProductList(int page, int pageSize, int productTypeId);

        void getAdvertiseList();

        void getHomeNotice();

        void getHotProduct();

        void getHotAdvertise();


        /**
         * Ids for ads and products are long, while getRedPacketInfo takes an int.
         */
        void getAdvertiseInfo(long advertiseId);

        void getProductItem(long productId);

        void getQueryList();
    }
}
