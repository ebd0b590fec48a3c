/*
 * Loads product lists for the view through three request methods. Each builds a parameter map,
 * calls an ApiService endpoint through the RetrofitManager singleton, and hands the
 * ProductListBean to the view. The two hot-list methods report through setProductList and the
 * search through setSearchProductList, so the view can keep paging and search results apart. Every
 * error goes to showError, and each subscriber is subscribed and then registered with
 * addSubscrebe.
 */
package com.example.administrator.zy_app.activitys.home;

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

public class RedPacketPresenterImpl extends BasePresenter<RedPacketContract.View> implements RedPacketContract.Presenter{

    private Context mContext;

    public RedPacketPresenterImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void getHotProductList(int currPager, int rows) {
        HashMap<String, Object> params = new HashMap<>();
        // userid is sent only when UserUtil reports a logged-in user; otherwise the key is absent
        // rather than null.
        if (UserUtil.getInstance(mContext).isLoggedIn()) {
            params.put("userid", UserUtil.getInstance(mContext).getUserId());
        }
        params.put("page", currPager);
        params.put("rows", rows);
        // itemid is fixed here, so callers of this method cannot choose it.
        params.put("itemid", 1073);
        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class).getHotProductList(params);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>
                (new SubscriberOnResponseListenter<ProductListBean>() {
                    @Override
                    public void next(ProductListBean result) {
                        mView.setProductList(result);
                    }

                    @Override
                    public void error(BaseResponseBean error) {
                        mView.showError(error);
                    }
                }, mContext);
        RetrofitManager.subscribe(observable, progressSubscriber);
        addSubscrebe(progressSubscriber);
    }

    /**
     * Builds the same map as getHotProductListNew plus productKey and calls the same endpoint, but
     * answers through setSearchProductList.
     */
    @Override
    public void getSearchProductList(int currPager, int itemid, String key, int activityId, String searchText) {
        TextUtils.isEmpty(searchText);
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", currPager);
        params.put("activityid", activityId);

        // type is left out when itemid is 0, and sore is added only when itemid is 3. For example,
        // itemid 3 with key k sends type 3 and sore k, while itemid 0 sends neither.
        if (itemid != 0) {
            params.put("type", itemid);
        }
        if (itemid == 3) {
            params.put("sore", key);
        }
        // productKey is always put, with searchText as given.
        params.put("productKey", searchText);

        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class).getHotProductListNew(params);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>
                (new SubscriberOnResponseListenter<ProductListBean>() {
                    @Override
                    public void next(ProductListBean result) {
                        mView.setSearchProductList(result);
                    }

                    @Override
                    public void error(BaseResponseBean error) {
                        mView.showError(error);
                    }
                }, mContext);
        RetrofitManager.subscribe(observable, progressSubscriber);
        addSubscrebe(progressSubscriber);
    }

    @Override
    public void getHotProductListNew(int currPager, int itemid, String key, int activityId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", currPager);
        params.put("activityid", activityId);
        if (itemid != 0) {
            params.put("type", itemid);
        }
        if (itemid == 3) {
            params.put("sore", key);
        }
        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class).getHotProductListNew(params);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>
                (new SubscriberOnResponseListenter<ProductListBean>() {
                    @Override
                    public void next(ProductListBean result) {
                        // Shares setProductList with getHotProductList, so the view receives both
                        // kinds of hot list through one callback.
                        mView.setProductList(result);
                    }

                    @Override
                    public void error(BaseResponseBean error) {
                        mView.showError(error);
                    }
                }, mContext);
        RetrofitManager.subscribe(observable, progressSubscriber);
        addSubscrebe(progressSubscriber);
    }

}
