/*
 * Pairs the add-card view and presenter interfaces; neither adds methods beyond the framework base
 * types.
 */
package com.example.administrator.zy_app.activitys.mine.bankcar;

import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class AddBankcardContract {
  public interface Presenter extends IPresenter<View> {

  }

  public interface View extends BaseView {

  }
}
