/*
 * Loads two things for the classification screen from the API, the product item tree for a type
 * and the classify image, and passes each to the attached view. Both methods follow the same
 * steps: get the Observable from the ApiService, wrap a typed listener in a ProgressSubscriber
 * tied to mContext, subscribe through RetrofitManager, then hand the subscriber to addSubscrebe.
 * Success goes to the view setter for that result and failure to showError. The two requests share
 * no state here, so they may be made in any order.
 */
package com.example.administrator.zy_app.activitys.classification;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.classification.bean.ClassificationTreeBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;

public class ClassificationPresenterImpl extends BasePresenter<ClassificationContract.View> implements ClassificationContract.Presenter {
    private Context mContext;

    public ClassificationPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getProductItemList(int type) {
        // type is passed straight to the API call with no range check done here.
        Observable Observable = RetrofitManager.getInstance().getApiService(ApiService.class).getProductItemlist(type);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(new SubscriberOnResponseListenter<ClassificationTreeBean>() {


            @Override
            public void next(ClassificationTreeBean classificationTreeBean) {
                mView.setProductItemList(classificationTreeBean);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(Observable, progressSubscriber);
        addSubscrebe(progressSubscriber);

    }

    @Override
    public void getClassifyImage() {
        // Takes no parameters, unlike getProductItemList, and its result arrives as a
        // ProductOrSroreResultBean.
        Observable Observable = RetrofitManager.getInstance().getApiService(ApiService.class).getClassifyImage();
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {


            @Override
            public void next(ProductOrSroreResultBean productOrSroreResultBean) {
                mView.setClassifyImage(productOrSroreResultBean);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(Observable, progressSubscriber);
        addSubscrebe(progressSubscriber);
    }
}
