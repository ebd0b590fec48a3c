/*
 * Contract for a page of red-packet orders. The presenter lists orders filtered by state and
 * confirms receipt of goods, and the view gets each result through its own callback.
 */
package com.example.administrator.zy_app.activitys.mine;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketOrderBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

/**我的 我的红包账户 我的订单*/

public class RedPacketOrderFragContract {
    public interface View extends BaseView {
        void setRedPacketOrderList(RedPacketOrderBean beans);
        void setConfirmGoodsResult(ProductOrSroreResultBean beans);
    }

    public interface Presenter extends IPresenter<View> {

        /**
         * pageNo, pageSize and state are sent to the server unchanged.
         */
        void getRedPacketOrderList(int pageNo,int pageSize,int state);

        void confirmGoods(int orderId, int status);
    }
}
