/*
 * Sends the contract's bank card requests through the Retrofit ApiService and routes each reply to
 * the attached view. Every method follows one pattern. It fills a HashMap with the server's
 * parameter keys and gets an rx Observable from the ApiService. It then wraps the view callbacks
 * in a ProgressSubscriber built with the stored Context, subscribes through RetrofitManager, and
 * registers the subscriber with the base presenter. A success reply goes to the method's own view
 * callback, and any error goes to showError.
 */
package com.example.administrator.zy_app.activitys.mine.bankcar;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.BankcardBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class BankcardPresenterImpl extends BasePresenter<BankcardContract.View> implements BankcardContract.Presenter{
    /**
     * Passed to every ProgressSubscriber this presenter creates; set once at construction.
     */
    private Context mContext;

    public BankcardPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getCardList(int id, int ctype) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid",id);
        map.put("cardtype",ctype);
        // The keys userid and cardtype are the request's field names; the int arguments are boxed
        // into the Object-valued map.
        Observable<BankcardBean> signObservable = RetrofitManager.getInstance().getApiService(ApiService.class).getCardList(map);
        ProgressSubscriber<BankcardBean> signSubscriber =new ProgressSubscriber<>(new SubscriberOnResponseListenter<BankcardBean>() {
            @Override
            public void next(BankcardBean bankcardBean) {
                mView.setCardList(bankcardBean);
            }

            @Override
            public void error(BaseResponseBean errorBean) {
                mView.showError(errorBean);
            }
        }, mContext);
        RetrofitManager.subscribe(signObservable,signSubscriber);
        // Also hands the subscriber to the base presenter, so it stays reachable after this method
        // returns.
        this.addSubscrebe(signSubscriber);

    }

    @Override
    public void deleteCard(int id, int ctype, String cno) {
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid",id);
        map.put("cardtype",ctype);
        // The card is named by user, type and number together; cno is sent unchanged.
        map.put("cardno",cno);
        Observable<ProductOrSroreResultBean> signObservable = RetrofitManager.getInstance().getApiService(ApiService.class).deleteCard(map);
        ProgressSubscriber<ProductOrSroreResultBean> signSubscriber =new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean productOrSroreResultBean) {
                mView.deleteCardResult(productOrSroreResultBean);
            }

            @Override
            public void error(BaseResponseBean errorBean) {
                mView.showError(errorBean);
            }
        }, mContext);
        RetrofitManager.subscribe(signObservable,signSubscriber);
        this.addSubscrebe(signSubscriber);
    }

    @Override
    public void addcard(int id, String no, int type, String bankName, String password, String zhname,String phone,String bankno) {
        HashMap<String,Object> map=new HashMap<>();
        // Keys don't follow the parameter names: password is sent under name, zhname under
        // banktype and bankno under zhbankName, so callers must pass arguments in declared order
        // for each value to reach its key.
        map.put("userid",id);
        map.put("cardno",no);
        map.put("cardtype",type);
        map.put("bankName",bankName);
        map.put("name",password);
        map.put("banktype",zhname);
        map.put("mobile",phone);
        map.put("zhbankName",bankno);
        Observable<ProductOrSroreResultBean> signObservable = RetrofitManager.getInstance().getApiService(ApiService.class).addcard(map);
        ProgressSubscriber<ProductOrSroreResultBean> signSubscriber =new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean productOrSroreResultBean) {
                // Add and delete both reply with ProductOrSroreResultBean; only the view callback
                // tells the two results apart.
                mView.addCardResult(productOrSroreResultBean);
            }

            @Override
            public void error(BaseResponseBean errorBean) {
                mView.showError(errorBean);
            }
        }, mContext);
        RetrofitManager.subscribe(signObservable,signSubscriber);
        this.addSubscrebe(signSubscriber);
    }
}
