/*
 * Runs the four network requests behind the "mine" screen and delivers each result to the matching
 * view callback. Every method follows the same steps: it builds an Observable from ApiService and
 * wraps the callbacks in a ProgressSubscriber bound to mContext. It then starts the request with
 * RetrofitManager.subscribe and registers the subscriber with addSubscrebe. getUserRedTeam differs
 * from the others: its failures also go to setUserRedTeam instead of showError.
 */
package com.example.administrator.zy_app.activitys.mine;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketAccountBean;
import com.example.administrator.zy_app.activitys.mine.bean.UserDetailBean;
import com.example.administrator.zy_app.activitys.mine.bean.UserRedTeamBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;
import com.example.appframework.util.LogUtils;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

/**
 * 我的 P层
 */

public class MinePresenterImpl extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    /**
     * Context for every ProgressSubscriber this presenter builds.
     */
    private Context mContext;

    public MinePresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getUserDetail(int userid) {
        // The user id is passed directly as an int, and the response bean goes to setUserDetail
        // unchanged.
        Observable<UserDetailBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getUserDetail(userid);
        Subscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<UserDetailBean>() {
            @Override
            public void next(UserDetailBean beans) {
                mView.setUserDetail(beans);
            }

            @Override
            public void error(BaseResponseBean beans) {
                mView.showError(beans);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void updatePersonImage(int userid, String usermage) {
        // Keys are the request field names. The avatar string is sent exactly as the caller
        // supplies it, with no encoding here.
        HashMap<String,Object> map=new HashMap<>();
        map.put("userid",userid);
        map.put("usermage",usermage);
        Observable<ProductOrSroreResultBean> observable= RetrofitManager.getInstance().getApiService(ApiService.class).updatePersonImage(map);
        Subscriber subscriber=new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean beans) {
                mView.uploadResult(beans);

            }

            @Override
            public void error(BaseResponseBean beans) {
                mView.showError(beans);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void getRedPacketAccount(int userId) {
        // Same flow as getUserDetail, with the reply going to setRedPacketAccount.
        Observable<RedPacketAccountBean> observable=RetrofitManager.getInstance().getApiService(ApiService.class).getRedPacketAccount(userId);
        Subscriber subscriber=new ProgressSubscriber<>(new SubscriberOnResponseListenter<RedPacketAccountBean>() {
            @Override
            public void next(RedPacketAccountBean beans) {
                mView.setRedPacketAccount(beans);
            }

            @Override
            public void error(BaseResponseBean beans) {
                mView.showError(beans);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void getUserRedTeam(int userId) {
        // The second argument is always false in this call.
        Observable<UserRedTeamBean> observable=RetrofitManager.getInstance().getApiService(ApiService.class).getUserRedTeam(userId,false);
        Subscriber subscriber=new ProgressSubscriber<>(new SubscriberOnResponseListenter<UserRedTeamBean>() {
            @Override
            public void next(UserRedTeamBean beans) {
                mView.setUserRedTeam(beans);
            }

            // Turns a failure into a UserRedTeamBean that carries only the error result and msg,
            // so the view gets the same callback either way. For example, a failure with msg
            // "timeout" reaches setUserRedTeam as a bean whose other fields are unset.
            @Override
            public void error(BaseResponseBean beans) {
                // Logs the whole error bean before it is converted.
                LogUtils.logDebug("getUserRedTeam err",beans.toString());
                UserRedTeamBean userRedTeamBean=new UserRedTeamBean();
                userRedTeamBean.setResult(beans.getResult());
                userRedTeamBean.setMsg(beans.getMsg());
                mView.setUserRedTeam(userRedTeamBean);
            }
        },mContext);
        RetrofitManager.subscribe(observable,subscriber);
        addSubscrebe(subscriber);
    }
}
