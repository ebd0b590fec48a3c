/*
 * Sends a product evaluation to the server and reports the outcome to the attached view.
 * publishEvaluation packs its arguments into a key/value map and builds the request through the
 * shared Retrofit API service. It then subscribes a ProgressSubscriber whose callbacks send
 * success to publishEvaluationResult and failure to showError. The subscriber is also handed to
 * addSubscrebe, so the base presenter holds it along with the view in mView.
 */
package com.example.administrator.zy_app.activitys.order;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class PublishEvaluationPresenterImpl extends BasePresenter<PublishEvaluationContract.View> implements PublishEvaluationContract.Presenter {
    /**
     * Passed to the ProgressSubscriber this presenter creates.
     */
    private Context mContext;

    public PublishEvaluationPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void publishEvaluation(int userId, String orderId, int productId, float totalScore, String content, int assessType, int isAnonymity, double param_score, double goods_score, double service_score, String attachs) {
        // The server field names differ from the parameter names: productId goes out as sellerid,
        // isAnonymity as result and goods_score as decscore. The numbers are boxed as Integer,
        // Float or Double values in the map.
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid",userId);
        map.put("orderid",orderId);
        map.put("sellerid",productId);
        map.put("totalscore",totalScore);
        map.put("assesscontent",content);
        map.put("type",assessType);
        map.put("result",isAnonymity);
        map.put("paramscore",param_score);
        map.put("decscore",goods_score);
        map.put("servicescore",service_score);
        map.put("attachs",attachs);

        // 请求数据
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class)
                .publishEvaluation(map);

        // 订阅
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean productItemBean) {
                mView.publishEvaluationResult(productItemBean);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);

    }
}
