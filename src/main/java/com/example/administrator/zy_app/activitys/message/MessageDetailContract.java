/*
 * Presenter and view interfaces for message detail that add nothing beyond IPresenter and
 * BaseView.
 */
package com.example.administrator.zy_app.activitys.message;

import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class MessageDetailContract {
    public interface Presenter extends IPresenter<MessageDetailContract.View>{


    }

    public interface View extends BaseView{

    }
}
