/*
 * Interfaces shared by the message list screen and its presenter: the presenter loads the type
 * list by id and clears messages by uId, and the view receives each reply.
 */
package com.example.administrator.zy_app.activitys.message;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.message.adapter.MessageListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class MessageContract {
    public interface Presenter extends IPresenter<MessageContract.View>{
        //拿消息类表
        void getMessageTypelist(int id);

        void clearMessage(int uId);
    }

    public interface View extends BaseView{
        //消息列表的数据
        void setMessageTypelist(MessageListBean messageListBean);

        void clearMessageResult(ProductOrSroreResultBean o);
    }
}
