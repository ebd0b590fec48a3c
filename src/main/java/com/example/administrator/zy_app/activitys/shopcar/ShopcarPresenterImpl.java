/*
 * Turns the cart view's requests into network calls and hands each answer back to the view. Every
 * method asks RetrofitManager for the ApiService and builds an Observable for one endpoint. It
 * wraps a listener in a ProgressSubscriber that sends success to the matching View callback and
 * failure to showError, then subscribes and adds the subscriber through addSubscrebe. mView, from
 * BasePresenter, must be non-null when a response arrives, since both listener paths use it
 * without a check. Single and batch deletes share deleteShopcartResult, so the view cannot tell
 * them apart by callback.
 */
package com.example.administrator.zy_app.activitys.shopcar;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.mine.bean.DeleteShopcartResult;
import com.example.administrator.zy_app.activitys.mine.bean.UpdateShopcartResult;
import com.example.administrator.zy_app.activitys.shopcar.bean.ShopcarListBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class ShopcarPresenterImpl extends BasePresenter<ShopcarContract.View> implements ShopcarContract.Presenter{

    /**
     * Context handed to every ProgressSubscriber this presenter builds.
     */
    private Context mContext;

    public ShopcarPresenterImpl(Context mContext) {
        this.mContext =  mContext;
    }

    @Override
    public void getShopcartList(int userId) {
        // The type named here must match what ApiService returns for this call.
        Observable<ShopcarListBean> tObservable = RetrofitManager.getInstance().getApiService(ApiService.class).getShopcartList(userId);
        ProgressSubscriber<ShopcarListBean> listSubscriber = new ProgressSubscriber<ShopcarListBean>(new SubscriberOnResponseListenter<ShopcarListBean>() {
            @Override
            public void next(ShopcarListBean myOrderBean) {
                // The whole list bean goes to the view as received, with no filtering or copying
                // here.
                mView.setShopcartList(myOrderBean);
            }

            @Override
            public void error(BaseResponseBean e) {
                mView.showError(e);
            }
        }, mContext);

        // Subscribing starts the request; the subscriber is then added to the base presenter's
        // subscriptions alongside those of the other calls.
        RetrofitManager.subscribe(tObservable,listSubscriber);
        this.addSubscrebe(listSubscriber);
    }

    @Override
    public void updateShopcartNum(int userId, int shopcartId, int productId, int productNum){
        // The map keys are the parameter names the update endpoint receives; the ids and count go
        // in unchanged, with no range check on productNum here.
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("userid", userId);
        hashMap.put("shopcartid", shopcartId);
        hashMap.put("productid", productId);
        hashMap.put("productnum", productNum);
        // Prints the count to standard output only; it has no effect on the request.
        System.out.println("productnum:" + productNum);

        Observable<UpdateShopcartResult> tObservable = RetrofitManager.getInstance().getApiService(ApiService.class).updateShopcartNum(hashMap);
        ProgressSubscriber<UpdateShopcartResult> listSubscriber = new ProgressSubscriber<UpdateShopcartResult>(new SubscriberOnResponseListenter<UpdateShopcartResult>() {
            @Override
            public void next(UpdateShopcartResult result) {
                mView.updateShopcartResult(result);
            }

            @Override
            public void error(BaseResponseBean e) {
                mView.showError(e);
            }
        }, mContext);

        RetrofitManager.subscribe(tObservable,listSubscriber);
        this.addSubscrebe(listSubscriber);

    }

    @Override
    public void deleteShopcart(int userId, int shopcartId){
        // Only the user id and the cart entry id are sent; the answer reaches the view through
        // deleteShopcartResult.
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("userid",userId);
        hashMap.put("shopcartid",shopcartId);

        Observable<DeleteShopcartResult> tObservable = RetrofitManager.getInstance().getApiService(ApiService.class).deleteShopcart(hashMap);
        ProgressSubscriber<DeleteShopcartResult> listSubscriber = new ProgressSubscriber<DeleteShopcartResult>(new SubscriberOnResponseListenter<DeleteShopcartResult>() {
            @Override
            public void next(DeleteShopcartResult deleteShopcartResult) {
                mView.deleteShopcartResult(deleteShopcartResult);
            }

            @Override
            public void error(BaseResponseBean e) {
                mView.showError(e);
            }
        }, mContext);
        RetrofitManager.subscribe(tObservable,listSubscriber);
        this.addSubscrebe(listSubscriber);
    }

    @Override
    public void batchDeleteShopCar(int userId, String carIds) {
        // The ids go as one string under shopcartids, exactly as given, so their format is up to
        // the caller and the endpoint; the answer shares deleteShopcartResult with the single
        // delete.
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("userid",userId);
        hashMap.put("shopcartids",carIds);

        Observable<DeleteShopcartResult> tObservable = RetrofitManager.getInstance().getApiService(ApiService.class).batchDeleteShopCar(hashMap);
        ProgressSubscriber<DeleteShopcartResult> listSubscriber = new ProgressSubscriber<DeleteShopcartResult>(new SubscriberOnResponseListenter<DeleteShopcartResult>() {
            @Override
            public void next(DeleteShopcartResult deleteShopcartResult) {
                mView.deleteShopcartResult(deleteShopcartResult);
            }

            @Override
            public void error(BaseResponseBean e) {
                mView.showError(e);
            }
        }, mContext);
        RetrofitManager.subscribe(tObservable,listSubscriber);
        this.addSubscrebe(listSubscriber);
    }


}
