/*
 * Loads the home screen's data. Each method asks the ApiService from RetrofitManager for one
 * Observable, wraps a listener in a ProgressSubscriber, subscribes it and registers it through
 * addSubscrebe. Successful replies go to the matching HomeContract.View setter and failures go to
 * showError, so mView must be set before any reply arrives or the callback throws. The methods
 * share no state beyond mContext and mView and need no particular call order.
 */
package com.example.administrator.zy_app.activitys.home;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.AdvertiseInfoBean;
import com.example.administrator.zy_app.activitys.home.bean.AdvertiseListBean;
import com.example.administrator.zy_app.activitys.home.bean.HomeNoticeBean;
import com.example.administrator.zy_app.activitys.home.bean.NewsQueryListBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductHotBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductItemBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.bean.RedPacketBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;
import com.example.appframework.util.LogUtils;

import rx.Observable;

public class HomePresenterImpl extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    /**
     * Context passed into each ProgressSubscriber; only the constructor sets it.
     */
    private Context mContext;

    public HomePresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getRedPacketInfo(int redPacketId) {
        // The red packet id goes straight to ApiService.getRedPacketInfo with no parameter map,
        // unlike the messaging presenter.
        Observable<RedPacketBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getRedPacketInfo(redPacketId);
        ProgressSubscriber<RedPacketBean> subscriber = new ProgressSubscriber<RedPacketBean>(new SubscriberOnResponseListenter<RedPacketBean>() {

            @Override
            public void next(RedPacketBean redPacketBean) {
                mView.setRedPacketInfo(redPacketBean);
            }

            @Override
            public void error(BaseResponseBean data) {
                // Every request here reports failure through the same showError(data) call, with
                // nothing added to say which request it was.
                mView.showError(data);
            }
        }, mContext, false);
        // Subscribing starts the request; addSubscrebe then hands the subscriber to BasePresenter,
        // and every method here repeats this pair in the same order.
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void getProductList(int page, int pageSize, int productTypeId) {
        // Logs the ApiService instance's toString under the method name before the request,
        // through a separate getApiService call from the one on the next line; getAdvertiseList
        // and getHomeNotice do the same.
        LogUtils.logDebug("getProductList", RetrofitManager.getInstance().getApiService(ApiService.class).toString());
        // Arguments pass through unchanged, so getProductList(1, 20, 3) asks the service for page
        // 1 with 20 items of type 3; any paging base or limit is the server's.
        Observable<ProductListBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getProductList(page, pageSize, productTypeId);
        ProgressSubscriber<ProductListBean> subscriber = new ProgressSubscriber<ProductListBean>(new SubscriberOnResponseListenter<ProductListBean>() {

            @Override
            public void next(ProductListBean productListBean) {
                mView.setProductList(productListBean);
            }

            @Override
            public void error(BaseResponseBean data) {
                mView.showError(data);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void getAdvertiseList() {
        LogUtils.logDebug("getAdvertiseList", RetrofitManager.getInstance().getApiService(ApiService.class).toString());
        Observable<AdvertiseListBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getAdvertiseList();
        ProgressSubscriber<AdvertiseListBean> subscriber = new ProgressSubscriber<AdvertiseListBean>(new SubscriberOnResponseListenter<AdvertiseListBean>() {

            @Override
            public void next(AdvertiseListBean advertiseList) {
                // Hands the whole reply to the view as is; the presenter keeps no copy and merges
                // nothing with earlier results.
                mView.setAdvertiseList(advertiseList);
            }

            @Override
            public void error(BaseResponseBean data) {
                mView.showError(data);
            }
        }, mContext, false);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void getHomeNotice() {
        LogUtils.logDebug("getHomeNotice", RetrofitManager.getInstance().getApiService(ApiService.class).toString());
        Observable<HomeNoticeBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getHomeNotice();
        ProgressSubscriber<HomeNoticeBean> subscriber = new ProgressSubscriber<HomeNoticeBean>(new SubscriberOnResponseListenter<HomeNoticeBean>() {

            @Override
            public void next(HomeNoticeBean homeNotice) {
                mView.setHomeNotice(homeNotice);
            }

            @Override
            public void error(BaseResponseBean data) {
                mView.showError(data);
            }
        }, mContext, false);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);

    }

    @Override
    public void getHotProduct() {
        Observable<ProductHotBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getHotProduct();
        ProgressSubscriber<ProductHotBean> subscriber = new ProgressSubscriber<ProductHotBean>(new SubscriberOnResponseListenter<ProductHotBean>() {

            @Override
            public void next(ProductHotBean productHotBean) {
                mView.setHotProduct(productHotBean);
            }

            @Override
            public void error(BaseResponseBean data) {
                mView.showError(data);
            }
        }, mContext, false);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void getHotAdvertise() {
        // The hot-ad request takes no arguments, and its reply type is ProductOrSroreResultBean
        // rather than an advertise bean; the view receives it through setHotAdvertise.
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getHotAdvertise();
        ProgressSubscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {

            @Override
            public void next(ProductOrSroreResultBean productOrSroreResultBean) {
                mView.setHotAdvertise(productOrSroreResultBean);
            }

            @Override
            public void error(BaseResponseBean data) {
                mView.showError(data);
            }
        }, mContext, false);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);

    }

    @Override
    public void getAdvertiseInfo(long advertiseId) {
        // advertiseId is a long and passes on unchanged; getProductItem below does the same with
        // productId.
        Observable<AdvertiseInfoBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getAdvertiseInfo(advertiseId);
        ProgressSubscriber<AdvertiseInfoBean> subscriber = new ProgressSubscriber<AdvertiseInfoBean>(new SubscriberOnResponseListenter<AdvertiseInfoBean>() {

            @Override
            public void next(AdvertiseInfoBean advertiseInfoBean) {
                mView.setAdvertiseInfo(advertiseInfoBean);
            }

            @Override
            public void error(BaseResponseBean data) {
                mView.showError(data);
            }
        }, mContext, false);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);

    }

    @Override
    public void getProductItem(long productId) {
        Observable<ProductItemBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getProductItem(productId);
        ProgressSubscriber<ProductItemBean> subscriber = new ProgressSubscriber<ProductItemBean>(new SubscriberOnResponseListenter<ProductItemBean>() {

            @Override
            public void next(ProductItemBean productItemBean) {
                mView.setProductItem(productItemBean);
            }

            @Override
            public void error(BaseResponseBean data) {
                mView.showError(data);
            }
        }, mContext, false);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void getQueryList() {
        // The news query takes no arguments, so repeated calls send the same request again, and
        // each call creates and registers one more subscriber.
        Observable<NewsQueryListBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getQueryList();
        ProgressSubscriber<NewsQueryListBean> subscriber = new ProgressSubscriber<NewsQueryListBean>(new SubscriberOnResponseListenter<NewsQueryListBean>() {

            @Override
            public void next(NewsQueryListBean newsQueryListBean) {
                mView.setQueryList(newsQueryListBean);
            }

            @Override
            public void error(BaseResponseBean data) {
                mView.showError(data);
            }
        }, mContext, false);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }
}
