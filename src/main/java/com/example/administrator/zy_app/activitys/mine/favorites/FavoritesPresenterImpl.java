/*
 * Carries out the three favorites requests. Each method takes an Observable from ApiService via
 * RetrofitManager and wraps a response listener in a ProgressSubscriber built with the stored
 * context. It then subscribes and hands the subscriber to the base presenter's addSubscrebe.
 * Success calls the matching view method and failure calls showError, both on the inherited mView.
 */
package com.example.administrator.zy_app.activitys.mine.favorites;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.FavoritesListBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class FavoritesPresenterImpl extends BasePresenter<FavoritesContract.View> implements FavoritesContract.Presenter {


    /**
     * Passed to every ProgressSubscriber this presenter creates.
     */
    private Context mContext;

    public FavoritesPresenterImpl(Context context) {
        mContext=context;
    }

    @Override
    public void getFavorutesList(int userId, int type) {
        // The listener's type parameter, FavoritesListBean, is what setFavorutesList receives.
        Observable getFavorutesList = RetrofitManager.getInstance().getApiService(ApiService.class).getFavorutesList(userId, type);
        ProgressSubscriber<FavoritesListBean> subscriber = new ProgressSubscriber<FavoritesListBean>(new SubscriberOnResponseListenter<FavoritesListBean>() {
            @Override
            public void next(FavoritesListBean data) {
                mView.setFavorutesList(data);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(getFavorutesList,subscriber);
        addSubscrebe(subscriber);

    }

    @Override
    public void cancelStore(HashMap<String, Object> map) {
        // cancelStore calls the service's cancelProduct endpoint with the given map unchanged.
        Observable cancelStore = RetrofitManager.getInstance().getApiService(ApiService.class).cancelProduct(map);
        ProgressSubscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean data) {
                mView.cancelStoreResult(data);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(cancelStore,subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void deleteFavorutes(HashMap<String, Object> map) {
        // The map carries the comma-joined "storeinfoid" string that the goods tab builds.
        Observable deleteFavorutes = RetrofitManager.getInstance().getApiService(ApiService.class).deleteFavorutes(map);
        ProgressSubscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean data) {
                mView.deleteFavorutesResult(data);
            }

            @Override
            public void error(BaseResponseBean baseResponseBean) {
                mView.showError(baseResponseBean);
            }
        }, mContext);
        RetrofitManager.subscribe(deleteFavorutes,subscriber);
        // As in the other two requests, the subscriber is registered after subscribing.
        addSubscrebe(subscriber);
    }

}
