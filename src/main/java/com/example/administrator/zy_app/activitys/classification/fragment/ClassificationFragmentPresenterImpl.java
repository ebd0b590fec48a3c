/*
 * Requests the classification banner image for the fragment and passes the reply on to its view.
 */
package com.example.administrator.zy_app.activitys.classification.fragment;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;

public class ClassificationFragmentPresenterImpl extends BasePresenter<ClassificationFragmentContract.View> implements ClassificationFragmentContract.Presenter {
	private Context mContext;

	public ClassificationFragmentPresenterImpl(Context context) {
		this.mContext = context;
	}

	@Override
	public void getClassifyImage() {
		// The call is built from the ApiService interface through the shared RetrofitManager, and
		// the request runs once it is subscribed.
		Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getClassifyImage();
		ProgressSubscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
			@Override
			public void next(ProductOrSroreResultBean data) {
				// Both callbacks go through mView, so a view must be attached to this presenter
				// when the response arrives.
				mView.setClassifyImage(data);
			}

			@Override
			public void error(BaseResponseBean data) {
				mView.showError(data);

			}
		}, mContext);
		RetrofitManager.subscribe(observable, subscriber);
		// Registering the subscriber with the base presenter lets it keep track of the running
		// request.
		addSubscrebe(subscriber);
	}
}
