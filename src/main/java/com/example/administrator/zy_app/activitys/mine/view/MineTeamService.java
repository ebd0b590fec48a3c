/*
 * Bound service that fetches a user's team count and reports it to a Handler supplied by the
 * client. A client binds, gets the instance through TeamBinder, calls setHandler and then
 * getUserRedTeam. A result of 1 sends message what=100 with the count as a string under
 * "KEY_TEAM_COUNT". A null reply, a non-1 result or a request error posts mRunnable on that
 * handler to retry after 5 seconds with the stored user id, up to 100 retries in total. onDestroy
 * cancels pending retries and clears the handler and user id.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.mine.bean.UserRedTeamBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.util.LogUtils;

import rx.Observable;

/**
 * 描述:查询团队的数量的service
 * 包名:com.example.administrator.zy_app.activitys.mine.view
 */
public class MineTeamService extends Service {
    private IBinder mIBinder = new TeamBinder();
    /**
     * Saved on every request so mRunnable can retry; 0 means there is nothing to retry.
     */
    private int mUserId = 0; // 设置成员变量，供异常重试时使用
    private Handler mHandler;
    /**
     * Counted over the whole life of the service and never reset. After 100 failed attempts, later
     * failures schedule no retry, even for a new request.
     */
    private int mRepeatTimes; //重复次数，最多100次

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Once onDestroy has reset mUserId to 0, a retry that still runs does nothing.
            if (mUserId!=0){
                getUserRedTeam(mUserId);
            }
        }
    };

    private Runnable mStopRunnable = new Runnable() {
        @Override
        public void run() {
            stopSelf();

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mIBinder;
    }

    /**
     * Returns the service instance itself, so a client can call setHandler and getUserRedTeam on
     * it directly.
     */
    public class TeamBinder extends Binder {
        public MineTeamService getService() {
            return MineTeamService.this;
        }
    }

    /**
     * Must be set before getUserRedTeam: without a handler, a success is dropped and no retry is
     * posted.
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public void getUserRedTeam(final int userId) {
        mUserId = userId;
        Observable<UserRedTeamBean> observable = RetrofitManager.getInstance().
                getApiService(ApiService.class).getUserRedTeam(userId, true);
        ProgressSubscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<UserRedTeamBean>() {
            @Override
            public void next(UserRedTeamBean bean) {
                if (bean != null) {
                    LogUtils.logDebug("getUserRedTeam 1", bean.toString());
                }
                // 查询团队的接口返回结果不为1或为null时，重复调用接口
                if (bean != null && bean.getResult() == 1) {
                    if (mHandler != null) {
                        Message message = new Message();
                        message.what = 100;
                        Bundle bundle = new Bundle();
                        // The data is turned into text by string concatenation, so null data
                        // arrives as "null".
                        bundle.putString("KEY_TEAM_COUNT", "" + bean.getData());
                        message.setData(bundle);
                        mHandler.sendMessage(message);
                    }
                } else {
                    errHandle();
                }
            }

            @Override
            public void error(BaseResponseBean responseBean) {
                errHandle();
            }
        }, null, false);
        RetrofitManager.subscribe(observable, subscriber);
    }


    private void errHandle() {
        LogUtils.logDebug("error", "mRepeatTimes:" + mRepeatTimes);
        // For example, at mRepeatTimes 99 a retry is posted and the count becomes 100; the next
        // failure posts nothing.
        if (mRepeatTimes < 100) {
            mRepeatTimes++;
            if (mHandler != null) {
                // Runs on the handler's thread after 5000 ms and calls getUserRedTeam again with
                // mUserId.
                mHandler.postDelayed(mRunnable, 5000);
            }
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.logDebug("MineTeamService", "onDestroy");
        if (mHandler != null) {
            // Removes any queued retry so it cannot fire after the service is destroyed.
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
        }
        mUserId = 0;
        super.onDestroy();
    }
}
