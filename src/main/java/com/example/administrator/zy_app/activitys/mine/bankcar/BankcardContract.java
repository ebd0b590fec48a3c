/*
 * Defines the bank card screen's view/presenter pair: the presenter takes list, delete and add
 * requests, and the view gets each server reply through its own callback, while errors go through
 * the BaseView side.
 */
package com.example.administrator.zy_app.activitys.mine.bankcar;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.BankcardBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

public class BankcardContract {

    public interface  View extends BaseView{
        void setCardList(BankcardBean bankcardBean);

        void deleteCardResult(ProductOrSroreResultBean productOrSroreResultBean);

        void addCardResult(ProductOrSroreResultBean productOrSroreResultBean);
    }
    /**
     * Bound to View through IPresenter; each request method here has one matching success callback
     * on View.
     */
    public interface  Presenter extends IPresenter<View>{
         void getCardList(int id,int ctype);

        void deleteCard(int id, int ctype, String cno);

        void  addcard(int id,String no,int type,String bankName,String password,String zhname,String phone,String bankno);
    }


}
