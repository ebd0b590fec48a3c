/*
 * Pairs the pay screen's presenter and view: each request sends a paid order's trade number to the
 * server, and onProductResult receives the server's answer.
 */
package com.example.administrator.zy_app.wxapi;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class WXPayEntryContract {
    public interface Presenter extends IPresenter<WXPayEntryContract.View> {
       void requestWeichatPay(String out_trade_no);
       /**
        * Takes the same input as requestWeichatPay; the activity calls this one when the pay
        * event's result code is 1.
        */
       void requestRedPacketPay(String out_trade_no);
    }

    public interface View extends BaseView {

        void onProductResult(ProductOrSroreResultBean bean);

    }

}
