/*
 * Declares the notice detail screen's contract: NoticeDetailPresenterImp implements Presenter and
 * returns the notice fetched for an int annNo through setNoticeDetail.
 */
package com.example.administrator.zy_app.activitys.home;

import com.example.administrator.zy_app.activitys.home.bean.NoticeDetailBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class NoticeDetailContract {
    public interface Presenter extends IPresenter<View> {
        void getNoticeDetail(int annNo);
    }

    public interface View extends BaseView {
        void setNoticeDetail(NoticeDetailBean noticeDetailBean);
    }
}
