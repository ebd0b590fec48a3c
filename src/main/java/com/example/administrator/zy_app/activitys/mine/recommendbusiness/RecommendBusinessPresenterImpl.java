/*
 * Requests the recommended-business list from ApiService and passes the reply to the view.
 * getRecommendList builds the Retrofit observable and wraps the callbacks in a ProgressSubscriber.
 * It starts the request and registers the subscriber with the base presenter. Both successful
 * replies and errors go straight to the view, with no filtering here.
 */
package com.example.administrator.zy_app.activitys.mine.recommendbusiness;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.mine.bean.RecommendBusinessBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;

public class RecommendBusinessPresenterImpl extends BasePresenter<RecommendBusinessContract.View> implements RecommendBusinessContract.Presenter {

    /**
     * Handed only to ProgressSubscriber when each request is built.
     */
    private Context mContext;

    public RecommendBusinessPresenterImpl(Context context) {
        this.mContext = context;
    }

    // 获取推荐商家列表
    @Override
    public void getRecommendList(int recommend) {
        // Each call creates a new request; earlier ones are not cancelled here.
        Observable registObservable = RetrofitManager.getInstance().getApiService(ApiService.class).getRecommendList(recommend);
        // next passes the response on unchanged, even when its result code is not success; the
        // activity checks the code. error goes to the view's showError.
        ProgressSubscriber<RecommendBusinessBean> subscriber = new ProgressSubscriber<RecommendBusinessBean>(new SubscriberOnResponseListenter<RecommendBusinessBean>() {
            @Override
            public void next(RecommendBusinessBean response) {
                mView.setRecommendList(response);

            }

            @Override
            public void error(BaseResponseBean responseBean) {
                mView.showError(responseBean);
            }
        }, mContext);
        // The request starts only after this subscribe call.
        RetrofitManager.subscribe(registObservable, subscriber);
        // Hands the subscriber to BasePresenter, which holds it after the request has started.
        addSubscrebe(subscriber);

    }
}
