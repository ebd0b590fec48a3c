/*
 * Empty contract for the red-packet account screen: neither the view nor the presenter adds any
 * method.
 */
package com.example.administrator.zy_app.activitys.mine;

import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

/**我的 我的红包账户 契约类*/

public class RedPacketAccountContract {
    public interface View extends BaseView {}

    public interface Presenter extends IPresenter<View> {

    }
}
