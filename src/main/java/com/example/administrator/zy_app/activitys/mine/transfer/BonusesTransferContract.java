/*
 * Defines the transfer screen's view callback, which receives the transfer result. It pairs it
 * with the presenter call that submits the transfer request map.
 */
package com.example.administrator.zy_app.activitys.mine.transfer;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.HashMap;

/*奖金余额转账接口*/
public class BonusesTransferContract {

    public interface View extends BaseView {
        /**
         * Called with the server's reply. The result code inside it decides between success and
         * failure.
         */
        void transferResult(ProductOrSroreResultBean resultBean);
    }

    /**
     * Typed on View, so the presenter can call transferResult and showError.
     */
    public interface Presenter extends IPresenter<View> {
        // 转账
        void doTtransferByjj(HashMap<String, Object> map);
    }
}
