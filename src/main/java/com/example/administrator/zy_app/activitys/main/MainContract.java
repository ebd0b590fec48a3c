/*
 * Pairs the main screen's view and presenter interfaces, neither adding anything to the
 * framework's base contracts.
 */
package com.example.administrator.zy_app.activitys.main;

import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class MainContract {

    public interface View extends BaseView {

    }

    public interface Presenter extends IPresenter<View> {

    }
}
