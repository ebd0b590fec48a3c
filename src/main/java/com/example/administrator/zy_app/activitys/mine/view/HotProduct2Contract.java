/*
 * Pairs each presenter request with the view callback that receives its result: getHotProductList
 * feeds setProductList, and getImageLog feeds setImageLog.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import com.example.administrator.zy_app.activitys.home.bean.BaoKuanImageBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class HotProduct2Contract {
    public interface View extends BaseView{

        public void setProductList(ProductListBean hotProductListBean);
        public void setImageLog(BaoKuanImageBean headhotImage);

    }

    public interface Presenter extends IPresenter<HotProduct2Contract.View>{
        /**
         * page and row are sent to the server as the "page" and "rows" parameters.
         */
        public void getHotProductList(int page,int row);
        public void getImageLog( );

    }
}
