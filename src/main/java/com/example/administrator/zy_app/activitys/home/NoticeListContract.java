/*
 * Declares the notice list screen's contract, where one annTopNo drives two separate requests: a
 * banner delivered to setNoticeListBanner and a list delivered to setNoticeList. The
 * implementation lets them be called in either order.
 */
package com.example.administrator.zy_app.activitys.home;

import com.example.administrator.zy_app.activitys.home.bean.NoticeListBannerBean;
import com.example.administrator.zy_app.activitys.home.bean.NoticeListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class NoticeListContract {
    public interface View extends BaseView {
        void setNoticeListBanner(NoticeListBannerBean noticeListBannerBean);

        void setNoticeList(NoticeListBean noticeListBean);
    }

    public interface Presenter extends IPresenter<View> {
        void getNoticeListBanner(int annTopNo);

        void getNoticeList(int annTopNo);

    }
}
