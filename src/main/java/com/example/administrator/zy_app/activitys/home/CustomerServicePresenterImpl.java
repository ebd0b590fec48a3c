/*
 * Sends customer-service message requests for a user and hands the parsed replies to the attached
 * view. Each method builds a parameter map, gets an Observable from the Retrofit-backed
 * ApiService, and wraps a listener in a ProgressSubscriber that forwards success to a View setter
 * and failure to showError. It then subscribes that subscriber and registers it with the base
 * presenter. Both methods use the same rule to choose between the seller and message-type
 * parameters.
 */
package com.example.administrator.zy_app.activitys.home;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.MessageBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CustomerServicePresenterImpl extends BasePresenter<CustomerServicelContract.View> implements CustomerServicelContract.Presenter {
    /**
     * Context handed to every ProgressSubscriber this presenter creates; only the constructor sets
     * it.
     */
    private Context mContext;

    public CustomerServicePresenterImpl(Context context) {
        mContext = context;
    }


    @Override
    public void getMessageList(int mUserId, int mSellerId, int messagetype) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid", mUserId);
        // A seller id of -1 selects which single key is sent: getMessageList(5, -1, 2) sends
        // {userid=5, messagetype=2}, while getMessageList(5, 8, 2) sends {userid=5, sellerid=8}
        // and drops messagetype.
        if (mSellerId == -1) {
            map.put("messagetype", messagetype);
        } else {
            map.put("sellerid", mSellerId);

        }
        Observable<MessageBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getMessageList(map);
        ProgressSubscriber<MessageBean> subscriber = new ProgressSubscriber<MessageBean>(new SubscriberOnResponseListenter<MessageBean>() {

            @Override
            public void next(MessageBean messageBean) {
                mView.setMessageList(messageBean);
            }

            @Override
            public void error(BaseResponseBean data) {
                mView.showError(data);
            }
        }, mContext);
        // Subscribing starts the request; the subscriber is then passed to addSubscrebe so the
        // base presenter keeps hold of it.
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);

    }

    @Override
    public void leaveMessages(int mUserId, String smsgContent, int mSellerId, int messageType) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid", mUserId);
        map.put("smsgContent", smsgContent);
        // Same seller-or-type choice as getMessageList, so a -1 seller posts with messagetype and
        // any other value posts with sellerid.
        if (mSellerId == -1) {
            map.put("messagetype", messageType);
        } else {
            map.put("sellerid", mSellerId);

        }
        // type is always 1 here, whatever the other arguments are.
        map.put("type", 1);
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).leaveMessages(map);
        ProgressSubscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<ProductOrSroreResultBean>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {

            @Override
            public void next(ProductOrSroreResultBean messageResultBean) {
                mView.leaveMessagesResult(messageResultBean);
            }

            @Override
            public void error(BaseResponseBean data) {
                mView.showError(data);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }
}
