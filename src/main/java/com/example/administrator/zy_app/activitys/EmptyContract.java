package com.example.administrator.zy_app.activitys;

import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

/**
 * Contract for screens that request nothing: the presenter has no calls and the view only the
 * shared showError.
 */
public class EmptyContract {
    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends BaseView {
    }
}
