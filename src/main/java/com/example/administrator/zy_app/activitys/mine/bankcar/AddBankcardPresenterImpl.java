/*
 * Presenter for the add-card screen; it only keeps the given context and defines no operations of
 * its own.
 */
package com.example.administrator.zy_app.activitys.mine.bankcar;

import android.content.Context;

import com.example.appframework.mvp.presenter.BasePresenter;

public class AddBankcardPresenterImpl extends BasePresenter<AddBankcardContract.View> implements AddBankcardContract.Presenter {

  private Context mContext;
  public AddBankcardPresenterImpl(Context mContext) {
    this.mContext = mContext;

  }
}
