/*
 * Presenter for the red-packet account screen. It only stores the context it is given and makes no
 * requests of its own.
 */
package com.example.administrator.zy_app.activitys.mine;

import android.content.Context;

import com.example.appframework.mvp.presenter.BasePresenter;

/**我的 我的红包账户 P*/
public class RedPacketAccountPresenterImpl extends BasePresenter<RedPacketAccountContract.View> implements RedPacketAccountContract.Presenter{
private Context mContext;
    public RedPacketAccountPresenterImpl(Context context){
        mContext=context;
    }
}
