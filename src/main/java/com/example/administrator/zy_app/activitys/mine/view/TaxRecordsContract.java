/*
 * Declares the tax records screen's contract: the presenter fetches one page of records for a
 * user, year and month, and hands the parsed list to the view.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import com.example.administrator.zy_app.activitys.mine.bean.BonusDetailListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class TaxRecordsContract {

    public interface Presenter extends IPresenter<View> {

        void getTaxRecords(int userId, int showCount, int pageId, int year, int month);
    }

    public interface View extends BaseView {

        void setTaxRecord(BonusDetailListBean data);
    }
}
