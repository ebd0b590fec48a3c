/*
 * Defines the presenter–view pair for claiming a sign-in reward. The flow loads a preview of the
 * goods, then confirms the order and gets Alipay or WeChat payment parameters back.
 */
package com.example.administrator.zy_app.activitys.home;

import com.example.administrator.zy_app.activitys.home.bean.AlipayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInPreGoodsBean;
import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.HashMap;

public class SignInRewardContract {
    public interface Presenter extends IPresenter<View> {
        void preSignInGoods(int  gc_id);
        /**
         * isAli decides which view method gets the payment parameters.
         */
        void signInGoodsConfrim(HashMap<String,Object>map, boolean isAli);
    }

    public interface View extends BaseView {
        void setSignInGoods(SignInPreGoodsBean signInListBean);
        void aliParamsToBuy(AlipayResultBean resultBean);
        void wechatParamsToBuy(WeiChatPayResult result);

    }
}
