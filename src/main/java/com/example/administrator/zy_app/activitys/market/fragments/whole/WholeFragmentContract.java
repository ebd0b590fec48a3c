/*
 * Declares the presenter and view interfaces that the fragment and its presenter implement;
 * neither adds anything to its base type.
 */
package com.example.administrator.zy_app.activitys.market.fragments.whole;

import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class WholeFragmentContract {

    public interface Presenter extends IPresenter<View> {
    }

    public interface View extends BaseView {
    }

}
