/*
 * Declares the MVP contract for the classification screen. The presenter requests a product item
 * tree for a type and a classify image, and the view receives each result through its matching
 * setter.
 */
package com.example.administrator.zy_app.activitys.classification;

import com.example.administrator.zy_app.activitys.classification.bean.ClassificationTreeBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class ClassificationContract {

    public interface Presenter extends IPresenter<View> {

        void getProductItemList(int type);

        void getClassifyImage();
    }

    public interface View extends BaseView {

        void setProductItemList(ClassificationTreeBean classificationTreeBean);

        void setClassifyImage(ProductOrSroreResultBean productOrSroreResultBean);
    }
}
