/*
 * Runs the product detail requests, one network call per method, and routes each reply to the
 * matching View callback. Every method follows the same steps. It gets an Observable from the
 * ApiService built by the RetrofitManager singleton and wraps a success/error listener in a
 * ProgressSubscriber bound to mContext. It then subscribes and registers the subscriber with
 * addSubscrebe from BasePresenter. Success goes to the View setter for that request, and every
 * failure goes to mView.showError. The callbacks use mView without a null check, so a view must be
 * attached whenever a response can arrive.
 */
package com.example.administrator.zy_app.activitys.home;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.AddShopcarResult;
import com.example.administrator.zy_app.activitys.home.bean.ProductDetailBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductModuleBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.market.bean.AlevaluationOneBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class ProductDetailPresenterImpl extends BasePresenter<ProductDetailContract.View> implements ProductDetailContract.Presenter {

    /**
     * Given to every ProgressSubscriber and held for the presenter's lifetime.
     */
    private Context mContext;

    public ProductDetailPresenterImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void getProductDetail(long id) {
        // Each call builds a new request and subscriber. Nothing here merges repeated calls, so
        // two quick calls deliver two setProductDetail results.
        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class).getProductDetail(id);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>
                (new SubscriberOnResponseListenter<ProductDetailBean>() {
                    @Override
                    public void next(ProductDetailBean result) {
                        // Passed to the view as received, with no null or status check here.
                        mView.setProductDetail(result);
                    }

                    @Override
                    public void error(BaseResponseBean error) {
                        mView.showError(error);
                    }
                }, mContext);
        // The same subscriber is both subscribed and passed to addSubscrebe; every request method
        // here keeps this pair of calls.
        RetrofitManager.subscribe(observable, progressSubscriber);
        addSubscrebe(progressSubscriber);
    }

    @Override
    public void addToShopcar(int memberid, int productid, int number, int userId, String token, int sellerid, String sellername) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userid", userId);
        hashMap.put("productid", memberid);
        hashMap.put("sellerid", productid);
        hashMap.put("type", number);
        hashMap.put("productCode", token);
        hashMap.put("number", sellerid);
        hashMap.put("allcid", sellername);
        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class).addToShopcar(hashMap);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>
                (new SubscriberOnResponseListenter<AddShopcarResult>() {
                    @Override
                    public void next(AddShopcarResult result) {
                        mView.addToShopcarResult(result);
                    }

                    @Override
                    public void error(BaseResponseBean error) {
                        // Errors from every request share showError, so the view cannot tell from
                        // this callback which request failed.
                        mView.showError(error);
                    }
                }, mContext);
        RetrofitManager.subscribe(observable, progressSubscriber);
        addSubscrebe(progressSubscriber);
    }

    /**
     * The caller builds the key map; this method adds nothing and passes it straight to
     * saveProduct.
     */
    @Override
    public void saveStore(HashMap<String, Object> hashMap) {
        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class).saveProduct(hashMap);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>
                (new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
                    @Override
                    public void next(ProductOrSroreResultBean result) {
                        mView.saveStoreResult(result);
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
     * Works like saveStore but calls cancelProduct and reports through cancelStoreResult.
     */
    @Override
    public void cancelStore(HashMap<String, Object> hashMap) {
        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class).cancelProduct(hashMap);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>
                (new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
                    @Override
                    public void next(ProductOrSroreResultBean result) {
                        mView.cancelStoreResult(result);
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
     * Same pass-through of the caller's map, answered through setIsFavorites.
     */
    @Override
    public void getIsFavorites(HashMap<String, Object> hashMap) {
        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class).getIsFavorites(hashMap);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>
                (new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
                    @Override
                    public void next(ProductOrSroreResultBean result) {
                        mView.setIsFavorites(result);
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
    public void getAlevaluation(int productId) {
        // Calls getOneAlevaluation with the product id and hands the AlevaluationOneBean to
        // setAlevaluation.
        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class).getOneAlevaluation(productId);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>
                (new SubscriberOnResponseListenter<AlevaluationOneBean>() {
                    @Override
                    public void next(AlevaluationOneBean result) {
                        mView.setAlevaluation(result);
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
    public void getProductModule(long id) {
        // The long id goes to getProductModule and the result to setProductModule.
        Observable observable = RetrofitManager.getInstance()
                .getApiService(ApiService.class).getProductModule(id);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>
                (new SubscriberOnResponseListenter<ProductModuleBean>() {
                    @Override
                    public void next(ProductModuleBean result) {
                        mView.setProductModule(result);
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
    public void receiveCoupon(int userId, int couponId) {
        // Builds a two-key map from the user and coupon ids; the reply uses the same result bean
        // as the favourite calls.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", userId);
        map.put("couponid", couponId);
        Observable observable = RetrofitManager.getInstance().getApiService(ApiService.class).receiveCoupon(map);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean result) {
                mView.receiveCouponResult(result);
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
