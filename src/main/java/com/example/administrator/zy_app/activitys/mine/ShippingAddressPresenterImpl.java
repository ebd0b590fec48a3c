/*
 * Carries out shipping address requests for a user: fetching the list, and saving, deleting or
 * updating one address. Each method builds its arguments, obtains an Observable from ApiService
 * via RetrofitManager, wraps a listener in a ProgressSubscriber bound to the stored Context,
 * subscribes, and passes the subscriber to addSubscrebe. The three write methods all report
 * success through addrChangeResult, so the view cannot tell from the callback alone which
 * operation finished. Every failure goes to showError.
 */
package com.example.administrator.zy_app.activitys.mine;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.mine.bean.AddressChangeResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.ShippingAddressListBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class ShippingAddressPresenterImpl extends BasePresenter<ShippingAddressContract.View> implements ShippingAddressContract.Presenter {

    /**
     * Context given to every ProgressSubscriber created here.
     */
    private Context mContext;

    public ShippingAddressPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void getAddrList(int userId) {
        // Only the list query passes the user id directly instead of in a map.
        Observable<ShippingAddressListBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getAddrList(userId);
        ProgressSubscriber<ShippingAddressListBean> subscriber = new ProgressSubscriber<ShippingAddressListBean>(new SubscriberOnResponseListenter<ShippingAddressListBean>() {
            @Override
            public void next(ShippingAddressListBean listBean) {
                mView.setAddrList(listBean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                // Unlike the red packet presenter, a failed list load calls only showError and
                // never calls setAddrList with null.
                mView.showError(bean);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void addrSave(int userId, String realName, String phone, String provincename, String cityname, String areaname, String detail, int isDefault) {
        // The name goes under "addrUser" and the phone under "linkMobile", while the region names
        // and detail keep their parameter names as keys.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid",userId);
        map.put("addrUser",realName);
        map.put("linkMobile",phone);
        map.put("provincename",provincename);
        map.put("cityname",cityname);
        map.put("areaname",areaname);
        map.put("detail",detail);
        // isDefault is forwarded as given, with no check here.
        map.put("isDefault",isDefault);
        Observable<AddressChangeResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).addrSave(map);
        ProgressSubscriber<AddressChangeResultBean> subscriber = new ProgressSubscriber<AddressChangeResultBean>(new SubscriberOnResponseListenter<AddressChangeResultBean>() {
            @Override
            public void next(AddressChangeResultBean addressChangeResultBean) {
                mView.addrChangeResult(addressChangeResultBean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void addrDelete(int userId, int addrid) {
        // Delete needs only the owning user and the address id, sent under the keys "userid" and
        // "addrid".
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userid",userId);
        map.put("addrid",addrid);
        Observable<AddressChangeResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).addrDelete(map);
        // Each method builds its own subscriber, so concurrent requests share no state beyond
        // mView and mContext.
        ProgressSubscriber<AddressChangeResultBean> subscriber = new ProgressSubscriber<AddressChangeResultBean>(new SubscriberOnResponseListenter<AddressChangeResultBean>() {
            @Override
            public void next(AddressChangeResultBean addressChangeResultBean) {
                mView.addrChangeResult(addressChangeResultBean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void addrUpdate(int userId, int addrid, String realName, String phone, String provincename, String cityname, String areaname, String detail, int isDefault) {
        // Update sends the same keys as addrSave plus "addrid", which identifies the address being
        // changed. Nothing here checks that the address belongs to userId.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("addrid",addrid);
        map.put("userid",userId);
        map.put("addrUser",realName);
        map.put("linkMobile",phone);
        map.put("provincename",provincename);
        map.put("cityname",cityname);
        map.put("areaname",areaname);
        map.put("detail",detail);
        map.put("isDefault",isDefault);
        Observable<AddressChangeResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).addrUpdate(map);
        ProgressSubscriber<AddressChangeResultBean> subscriber = new ProgressSubscriber<AddressChangeResultBean>(new SubscriberOnResponseListenter<AddressChangeResultBean>() {
            @Override
            public void next(AddressChangeResultBean addressChangeResultBean) {
                mView.addrChangeResult(addressChangeResultBean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }
}
