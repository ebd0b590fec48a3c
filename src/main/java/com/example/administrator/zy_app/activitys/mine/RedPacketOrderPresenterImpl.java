/*
 * Presenter for the red-packet order container screen. It keeps the given context and sends no
 * requests.
 */
package com.example.administrator.zy_app.activitys.mine;

import android.content.Context;

import com.example.appframework.mvp.presenter.BasePresenter;

/**我的 我的红包账户 我的订单预约*/

public class RedPacketOrderPresenterImpl extends BasePresenter<RedPacketOrderContract.View> implements RedPacketOrderContract.Presenter{
    private Context mContext;
    public RedPacketOrderPresenterImpl(Context context){
        this.mContext=context;
    }
}
