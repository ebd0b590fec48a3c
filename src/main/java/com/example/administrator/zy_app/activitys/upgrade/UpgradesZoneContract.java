/*
 * MVP contract for the upgrade zone: the presenter fetches one page of products for a subarea by
 * page number and page size, and the view receives the result as a ProductListBean.
 */
package com.example.administrator.zy_app.activitys.upgrade;

import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class UpgradesZoneContract {
    public interface View extends BaseView{
        void setUpgradesZoneData(ProductListBean data);
    }

    public interface Presenter extends IPresenter<UpgradesZoneContract.View>{
        void getUpgradesZoneData(int page, int pageSize,int subarea);
    }
}
