/*
 * Contract for the red-packet order container screen. The view exposes notifyChange with an index,
 * and the presenter declares no requests.
 */
package com.example.administrator.zy_app.activitys.mine;

import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

/**我的 我的红包账户 我的订单契约类*/

public class RedPacketOrderContract {
    public interface View extends BaseView {
        void notifyChange(int index);
    }

    public interface Presenter extends IPresenter<View> {

    }
}
