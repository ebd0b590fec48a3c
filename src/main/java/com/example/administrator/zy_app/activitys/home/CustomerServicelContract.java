/*
 * Declares the view and presenter pair for customer-service messaging:
 * CustomerServicePresenterImpl implements Presenter and reports each result through the matching
 * View callback, with failures going to showError from BaseView.
 */
package com.example.administrator.zy_app.activitys.home;

import com.example.administrator.zy_app.activitys.home.bean.MessageBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class CustomerServicelContract {
    public interface View extends BaseView {
        void setMessageList(MessageBean messageBean);

        /**
         * Receives the reply to leaveMessages, not to a list request.
         */
        void leaveMessagesResult(ProductOrSroreResultBean messageResultBean);
    }

    public interface Presenter extends IPresenter<View> {
        //商品和商家消息列表
        void getMessageList(int mUserId, int mSellerId, int messagetype);

        //发送消息
        void leaveMessages(int mUserId, String smsgContent, int mSellerId, int messageType);

    }
}
