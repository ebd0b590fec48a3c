/*
 * MVP contract pairing the store screen's view and presenter; neither interface adds members to
 * its base type.
 */
package com.example.administrator.zy_app.activitys.store;

import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class StoreContract {
    public interface View extends BaseView {
    }

    public interface Presenter extends IPresenter<com.example.administrator.zy_app.activitys.store.StoreContract.View> {
    }
}
