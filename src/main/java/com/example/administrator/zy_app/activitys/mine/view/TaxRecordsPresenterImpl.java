/*
 * Fetches a page of tax records for the contract's view. getTaxRecords packs its arguments into a
 * request map and calls the bonus-detail endpoint. It then routes the parsed list to setTaxRecord,
 * or the error bean to showError. The subscriber is registered through addSubscrebe on the base
 * presenter, and the view is reached through the inherited mView.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.mine.bean.BonusDetailListBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class TaxRecordsPresenterImpl extends BasePresenter<TaxRecordsContract.View> implements TaxRecordsContract.Presenter {



    private Context mContext;

    public TaxRecordsPresenterImpl(Context context) {
        this.mContext=context;
    }

    @Override
    public void getTaxRecords(int userId,int showCount,int pageId,int year,int month) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", userId);
        map.put("showCount", showCount);
        map.put("pageId", pageId);
        map.put("year", year);
        map.put("month", month);
        // The profittype is fixed at 2570 for every call, so this presenter only ever asks the
        // bonus-detail endpoint for this one record type.
        map.put("profittype", 2570);

        Observable bonusDetail = RetrofitManager.getInstance().getApiService(ApiService.class).getBonusDetail(map);
        ProgressSubscriber<BonusDetailListBean> subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<BonusDetailListBean>() {
            @Override
            public void next(BonusDetailListBean data) {
                mView.setTaxRecord(data);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);
        // The raw casts bridge the untyped Observable from the service and the typed subscriber.
        RetrofitManager.subscribe(bonusDetail, (Subscriber) subscriber);
        addSubscrebe(subscriber);
    }
}
