/*
 * Declares the MVP contract for the new classification screen, where the presenter requests the
 * new item tree for a type and the view receives it through setProductItemList.
 */
package com.example.administrator.zy_app.activitys.classification;

import com.example.administrator.zy_app.activitys.classification.bean.ClassificationNewTreeBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class ClassificationNewContract {

    public interface Presenter extends IPresenter<View> {

        void getProductItemList(int type);

    }

    public interface View extends BaseView {

        void setProductItemList(ClassificationNewTreeBean classificationTreeBean);

    }
}
