/*
 * Loads the new classification tree from the API and passes it to the attached view.
 * getProductItemList builds the request and wraps a response listener in a ProgressSubscriber tied
 * to mContext. It then subscribes it through RetrofitManager and hands it to addSubscrebe. A
 * successful response reaches setProductItemList and a failed one reaches showError.
 */
package com.example.administrator.zy_app.activitys.classification;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.classification.bean.ClassificationNewTreeBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;

public class ClassificationNewPresenterImpl extends BasePresenter<ClassificationNewContract.View> implements ClassificationNewContract.Presenter {
    private Context mContext;

    public ClassificationNewPresenterImpl(Context mContext) {
        // The context is given to every ProgressSubscriber this presenter creates.
        this.mContext = mContext;
    }

    @Override
    public void getProductItemList(int type) {
        Observable Observable = RetrofitManager.getInstance().getApiService(ApiService.class).getNewProductItemlist(type);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(new SubscriberOnResponseListenter<ClassificationNewTreeBean>() {


            @Override
            public void next(ClassificationNewTreeBean classificationTreeBean) {
                // mView is read when the response arrives, not when the request starts, so a view
                // must still be attached at that point.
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
}
