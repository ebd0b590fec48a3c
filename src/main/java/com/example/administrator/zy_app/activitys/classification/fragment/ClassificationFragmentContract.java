/*
 * Declares the two interfaces that link the classification fragment and its presenter: the
 * presenter fetches the banner image, and the view receives it through setClassifyImage.
 */
package com.example.administrator.zy_app.activitys.classification.fragment;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class ClassificationFragmentContract {
	public interface View extends BaseView {
		void setClassifyImage(ProductOrSroreResultBean data);
	}

	public interface Presenter extends IPresenter<View> {
		void getClassifyImage();
	}
}
