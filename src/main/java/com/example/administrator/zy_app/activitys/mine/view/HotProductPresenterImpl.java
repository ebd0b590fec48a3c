/*
 * Loads product lists for a view: each method packs its arguments into a HashMap, sends it through
 * the ApiService obtained from RetrofitManager, and passes the ProductListBean to the inherited
 * mView, or the error bean to mView.showError. getSearchProductList and getHotProductListNew call
 * the same getHotProductListNew endpoint. They differ only in the extra productKey and in which
 * view callback receives the result. Each ProgressSubscriber is built with mContext, subscribed,
 * then passed to addSubscrebe.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.content.Context;
import android.text.TextUtils;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class HotProductPresenterImpl extends BasePresenter<HotProductContract.View> implements HotProductContract.Presenter {

    private Context mContext;

    public HotProductPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void getHotProductList(int page, int rows) {
        HashMap<String, Object> map = new HashMap<>();
        // userid is sent only when a user is logged in, so anonymous requests leave the key out
        // entirely.
        if (UserUtil.getInstance(mContext).isLoggedIn()) {
            map.put("userid", UserUtil.getInstance(mContext).getUserId());
        }
        map.put("page", page);
        // rows is sent only by this method; the two methods below send page with no row count.
        map.put("rows", rows);
        map.put("itemid", 1073);
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .getHotProductList(map);
        ProgressSubscriber<ProductListBean> observer = new ProgressSubscriber<ProductListBean>(new SubscriberOnResponseListenter<ProductListBean>() {
            @Override
            public void next(ProductListBean bean) {
                // Callbacks call mView directly, so a view must be attached to the presenter
                // before the response arrives.
                mView.setProductList(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, observer);
        addSubscrebe(observer);

    }

    @Override
    public void getSearchProductList(int page, int type, String sore, int activityid, String productKey) {
        TextUtils.isEmpty(productKey);
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("activityid", activityid);
        // type 0 leaves the key out and any other value is sent; only type 3 also sends sore. For
        // example, type 2 gives {page, activityid, type=2}, while type 3 gives {page, activityid,
        // type=3, sore}.
        if (type != 0)
            map.put("type", type);
        if (type == 3) {
            map.put("sore", sore);
        }
        // productKey is put on every call, whatever its value, including null or empty.
        map.put("productKey", productKey);


        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .getHotProductListNew(map);
        ProgressSubscriber<ProductListBean> observer = new ProgressSubscriber<ProductListBean>(new SubscriberOnResponseListenter<ProductListBean>() {
            @Override
            public void next(ProductListBean bean) {
                // Search results go to setSearchProductList rather than setProductList, keeping
                // them apart from the listing loaded by getHotProductListNew.
                mView.setSearchProductList(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, observer);
        addSubscrebe(observer);


    }

    @Override
    public void getHotProductListNew(int page, int type, String sore, int activityid) {
        // Builds the same map as getSearchProductList without productKey; a sore passed with any
        // type other than 3 is dropped.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("activityid", activityid);
        if (type != 0)
            map.put("type", type);
        if (type == 3) {
            map.put("sore", sore);
        }


        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class)
                .getHotProductListNew(map);
        ProgressSubscriber<ProductListBean> observer = new ProgressSubscriber<ProductListBean>(new SubscriberOnResponseListenter<ProductListBean>() {
            @Override
            public void next(ProductListBean bean) {
                mView.setProductList(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, observer);
        addSubscrebe(observer);

    }
}
