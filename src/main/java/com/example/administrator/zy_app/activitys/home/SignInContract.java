/*
 * Defines the presenter–view pair for the daily sign-in screen. Each of the four presenter
 * requests has one matching view setter that receives the parsed server response.
 */
package com.example.administrator.zy_app.activitys.home;

import com.example.administrator.zy_app.activitys.home.bean.SignInCardUseBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInConfirmBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInGoodsListBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.HashMap;

public class SignInContract {
    public interface Presenter extends IPresenter<View> {
        void getSignInList(int gc_id);
        /**
         * The map is used as the request body, so the caller decides every key that is sent.
         */
        void signInConfirm(HashMap<String, Object> map);
        void useSignInCard(HashMap<String, Object> map);
        void signInGoodsList(int gc_id);
    }

    /**
     * Failures are not declared here; implementations report them through BaseView.showError.
     */
    public interface View extends BaseView {
        void setSignInList(SignInListBean signInListBean);
        void signInConfirmResult(SignInConfirmBean signInConfirmBean);
        void useSignInCardResult(SignInCardUseBean signInCardUseBean);
        void setSignInGoodsList(SignInGoodsListBean signInGoodsListBean);
    }
}
