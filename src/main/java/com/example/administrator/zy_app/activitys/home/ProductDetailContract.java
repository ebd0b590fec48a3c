/*
 * Declares the presenter requests and view callbacks for a product detail screen. Each Presenter
 * request has a View method that receives its result, and BaseView supplies the shared error path.
 */
package com.example.administrator.zy_app.activitys.home;

import com.example.administrator.zy_app.activitys.home.bean.AddShopcarResult;
import com.example.administrator.zy_app.activitys.home.bean.ProductDetailBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductModuleBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.market.bean.AlevaluationOneBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;

import java.util.HashMap;

public class ProductDetailContract {
    public interface Presenter extends IPresenter<View> {
        public void getProductDetail(long id);

        /**
         * The presenter puts these arguments by position into the request keys productid,
         * sellerid, type, userid, productCode, number and allcid.
         */
        public void addToShopcar(int productId, int sellerId, int type, int userId, String productCode, int number, String allCid);

        /**
         * Save, cancel and the favourite check take a key map built by the caller and passed
         * straight to the service call. Their results, like the coupon result, arrive as
         * ProductOrSroreResultBean.
         */
        public void saveStore(HashMap<String, Object> hashMap);

        public void cancelStore(HashMap<String, Object> hashMap);

        public void getIsFavorites(HashMap<String, Object> hashMap);

        public void getAlevaluation(int productId);

        public void getProductModule(long id);

        /**
         * Sent as the keys userid and couponid.
         */
        void receiveCoupon(int userId, int couponId);
    }

    public interface View extends BaseView {
        public void setProductDetail(ProductDetailBean bean);

        public void addToShopcarResult(AddShopcarResult result);

        public void saveStoreResult(ProductOrSroreResultBean result);

        public void cancelStoreResult(ProductOrSroreResultBean result);

        public void setIsFavorites(ProductOrSroreResultBean result);

        public void setAlevaluation(AlevaluationOneBean bean);

        public void setProductModule(ProductModuleBean bean);

        public void receiveCouponResult(ProductOrSroreResultBean result);
    }
}
