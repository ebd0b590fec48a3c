/*
 * Fetches the user's withdrawal account and passes it to the wallet view. getWithdrawalAccount
 * puts the user id in a map under the key userid and requests the account from ApiService. It
 * subscribes a ProgressSubscriber that sends success to setWithdrawalAccount and failure to
 * showError, then registers the subscriber with addSubscrebe.
 */
package com.example.administrator.zy_app.activitys.mine;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.mine.bean.WithdrawalAccountBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

/**
 * Description: 我的钱包
 */

public class MyWalletPresenterImpl extends BasePresenter<MyWalletContract.View> implements MyWalletContract.Presenter {

    /**
     * Given to the ProgressSubscriber.
     */
    private Context mContext;

    public MyWalletPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getWithdrawalAccount(int userid) {
        // The id is sent inside a map, unlike getUserDetail, which takes the int directly. For
        // example, userid 5 is sent as {userid=5}.
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid",userid);
        Observable<WithdrawalAccountBean> observable= RetrofitManager.getInstance().getApiService(ApiService.class).getWithdrawalAccount(map);
        Subscriber subscriber=new ProgressSubscriber<>(new SubscriberOnResponseListenter<WithdrawalAccountBean>() {
            @Override
            public void next(WithdrawalAccountBean beans) {
                mView.setWithdrawalAccount(beans);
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
