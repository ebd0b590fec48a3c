/*
 * Requests a page of the user's orders for the refund list screen and sends the reply to the
 * view's setAllOrderList, or to showError on failure. A ProgressSubscriber bound to mContext
 * carries the callbacks, and the subscriber is then registered through addSubscrebe.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.refundAftersales;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;

public class MineRefundAfterSalesPresenterImpl extends BasePresenter<MineRefundAfterSalesContract.View> implements MineRefundAfterSalesContract.Presenter {

    private Context mContext;

    public MineRefundAfterSalesPresenterImpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getAllOrderList(int id, int page, int rows, int orderStatus, int type) {
        HashMap<String, Object> map = new HashMap<>();

        // Type wins over status: the screen passes type 1 and status 0, giving {type=1, userid,
        // page, rows} with no orderstatus key; a type of 0 sends orderstatus instead.
        if (type != 0) {
            map.put("type", type);
        } else {
            map.put("orderstatus", orderStatus);
        }
        map.put("userid", id);
        map.put("page", page);
        map.put("rows", rows);
        Observable<MineOrderBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getOrderList(map);

        ProgressSubscriber<MineOrderBean> subscriber = new ProgressSubscriber<MineOrderBean>(new SubscriberOnResponseListenter<MineOrderBean>() {
            @Override
            public void next(MineOrderBean bean) {
                // Replies whose result field is not 1 still arrive here; the activity decides to
                // show them as a toast.
                mView.setAllOrderList(bean);
            }

            @Override
            public void error(BaseResponseBean bean) {
                mView.showError(bean);
            }
        }, mContext);

        // Subscribing starts the request; registering the subscriber afterward lets the base
        // presenter track it along with others this presenter created.
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }
}
