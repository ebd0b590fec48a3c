/*
 * Pairs the trace screen's view, which receives an OrderTraceResult, with its presenter, which
 * fetches the trace from a signed parameter map.
 */
package com.example.administrator.zy_app.activitys.order;

import com.example.administrator.zy_app.activitys.order.bean.OrderTraceResult;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.Map;

public class OrderTraceContract {
    public interface View extends BaseView {

        void setOrderTrace(OrderTraceResult result);
    }

    public interface Presenter extends IPresenter<View> {

        void getOrderTrace(Map<String ,String> map);
    }
}
