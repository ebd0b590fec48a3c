/*
 * Sends real-name verification data and hands the reply to the view. updateIdentification packs
 * its five arguments into a map and gets an Observable from ApiService.updateIdentification. It
 * then subscribes a ProgressSubscriber that sends success to updateResult and failure to
 * showError, and registers that subscriber through addSubscrebe.
 */
package com.example.administrator.zy_app.activitys.mine;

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
import rx.Subscriber;

/**
 * 实名认证presenter
 */

public class AuthenticationPresenterImpl extends BasePresenter<AuthenticationContract.View> implements AuthenticationContract.Presenter{
/**
 * Context passed to each ProgressSubscriber this presenter creates.
 */
private Context mContext;
    public AuthenticationPresenterImpl(Context context){
       this.mContext=context;
    }


    @Override
    public void updateIdentification(int userId, String name, String cardNo, String cardNor, String cardInf) {
        // Keys are the request field names, so userId 12 and name "A" become {userid=12, name=A,
        // ...}. A null string is stored as a null value, because HashMap accepts null values.
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid",userId);
        map.put("name",name);
        map.put("cardno",cardNo);
        map.put("cardnor",cardNor);
        map.put("cardinf",cardInf);
        Observable<ProductOrSroreResultBean> observable= RetrofitManager.getInstance().getApiService(ApiService.class).updateIdentification(map);
        Subscriber subscriber=new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean beans) {
                mView.updateResult(beans);
            }

            @Override
            public void error(BaseResponseBean beans) {
                mView.showError(beans);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }
}
