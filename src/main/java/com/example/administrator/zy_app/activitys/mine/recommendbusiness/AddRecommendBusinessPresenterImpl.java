/*
 * Sends a business recommendation: it packs the form values into a map keyed by request field
 * names, builds the call through RetrofitManager's ApiService and subscribes with a
 * ProgressSubscriber. A response goes to the view's addRecommendResult and an error to showError.
 */
package com.example.administrator.zy_app.activitys.mine.recommendbusiness;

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

public class AddRecommendBusinessPresenterImpl extends BasePresenter<AddRecommendBusinessContract.View> implements AddRecommendBusinessContract.Presenter {

    /**
     * Context passed to the ProgressSubscriber.
     */
    private Context mContext;

    public AddRecommendBusinessPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void addRecommendSeller(int userid, String sellerName, String phone, String sellerYyzz, String sellerKhxk, String sellerFrSfz, String reason) {
        try {
            // Keys are the request parameter names; the three image values are the uploaded URLs
            // supplied by the activity.
            HashMap<String, Object> params = new HashMap<>();
            params.put("userid", userid);
            params.put("sellerName", sellerName);
            params.put("phone", phone);
            params.put("sellerYyzz", sellerYyzz);
            params.put("sellerKhxk",sellerKhxk);
            params.put("sellerFrSfz", sellerFrSfz);
            params.put("reason", reason);
            Observable<ProductOrSroreResultBean> observable = RetrofitManager
                    .getInstance().getApiService(ApiService.class)
                    .addRecommendSeller(params);
            ProgressSubscriber subscriber = new ProgressSubscriber(
                    new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
                        @Override
                        public void next(ProductOrSroreResultBean response) {
                            mView.addRecommendResult(response);

                        }

                        @Override
                        public void error(BaseResponseBean errorMsg) {
                            mView.showError(errorMsg);

                        }
                    },mContext);
            RetrofitManager.subscribe(observable, subscriber);
            // The subscriber is also registered with the base presenter, in addition to being
            // subscribed.
            addSubscrebe(subscriber);
        } catch (Exception e) {
            // An exception while building the request is only printed, and the view then gets
            // neither callback.
            e.printStackTrace();
        }
    }
}
