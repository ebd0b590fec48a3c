/*
 * Declares the sign-in card screen's requests (fetching cards and buying them) and the View
 * callbacks for the card data and for the wechat or alipay purchase parameters.
 */
package com.example.administrator.zy_app.activitys.home;

import com.example.administrator.zy_app.activitys.home.bean.AlipayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInCardBean;
import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class SignInCardContract {
    public interface Presenter extends IPresenter<View> {
        void getSignInCard();

        void buySignInCard(int userId, int buyCount, int dictionId, int payType);
    }

    public interface View extends BaseView {
        void setSignInCard(SignInCardBean result);

        void wechatParamsToBuy(WeiChatPayResult result);

        void aliParamsToBuy(AlipayResultBean datas);
    }
}
