/*
 * Pairs the favorites view callbacks with the presenter requests that feed them. The presenter
 * answers a list fetch with setFavorutesList, a cancel with cancelStoreResult and a delete with
 * deleteFavorutesResult. Any failure goes to the inherited showError.
 */
package com.example.administrator.zy_app.activitys.mine.favorites;

import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.FavoritesListBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.HashMap;

public class FavoritesContract {


    public interface View extends BaseView{
        void setFavorutesList(FavoritesListBean favorutesList);
        void cancelStoreResult(ProductOrSroreResultBean result);
        void deleteFavorutesResult(ProductOrSroreResultBean result);

    }
    //Persenter 接口
    public interface Presenter extends IPresenter<com.example.administrator.zy_app.activitys.mine.favorites.FavoritesContract.View>{
        /**
         * type picks which favorites list is returned; the goods tab passes 1.
         */
        void getFavorutesList(int userId,int type);
        void cancelStore(HashMap<String,Object> map);
        /**
         * The map is sent as request parameters. The goods tab puts comma-joined ids under the key
         * "storeinfoid".
         */
        void deleteFavorutes(HashMap<String, Object> storeinfoid);
    }
}
