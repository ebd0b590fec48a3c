/*
 * Sends the product-list and banner-image requests through RetrofitManager and sends each result
 * or error back to the view. Each call wraps its callbacks in a ProgressSubscriber, subscribes it
 * to the observable, and registers it with the base presenter through addSubscrebe. A banner
 * response goes to the view and is also stored in the shared adapter.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.adapter.RecommendList2Adapter;
import com.example.administrator.zy_app.activitys.home.bean.BaoKuanImageBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

public class HotProduct2PresenterImpl extends BasePresenter<HotProduct2Contract.View> implements HotProduct2Contract.Presenter {
    private Context mContext;
    //适配器
    private  RecommendList2Adapter adapter;
    /**
     * With this constructor the adapter stays null; the activity uses the two-argument
     * constructor.
     */
    public HotProduct2PresenterImpl(Context context) {
        this.mContext = context;

    }

    public HotProduct2PresenterImpl(Context mContext, RecommendList2Adapter recommendListAdapter) {
        this.mContext = mContext;
        this.adapter  = recommendListAdapter;
    }

    @Override
    public void getHotProductList(int page, int row) {
        HashMap<String, Object> param = new HashMap<>();
        // userid is included only for a logged-in user; otherwise the request carries only the
        // paging and item parameters.
        if(UserUtil.getInstance(mContext).isLoggedIn()){
            param.put("userid",UserUtil.getInstance(mContext).getUserId());//userId
        }
        param.put("page",page);
        param.put("rows",row);
        // Every list request sends this same fixed item id.
        param.put("itemid",1090L);

        Observable observable =  RetrofitManager.getInstance().getApiService(ApiService.class).getHotProductList(param);

            ProgressSubscriber appSubscriber = new ProgressSubscriber(new SubscriberOnResponseListenter<ProductListBean>() {
                @Override
                public void next(ProductListBean hotProductListBean) {
                    // Both successful and failed results go to setProductList, which checks the
                    // result code itself.
                    mView.setProductList(hotProductListBean);
                }

                @Override
                public void error(BaseResponseBean error) {

                    mView.showError(error);

                }
            }, mContext);
            // The raw ProgressSubscriber is cast to Subscriber to match the subscribe signature.
            RetrofitManager.subscribe(observable, (Subscriber) appSubscriber);
            addSubscrebe(appSubscriber);
    }
    @Override
    public void getImageLog() {

            // The banner request always uses this same fixed id.
            Observable observable =  RetrofitManager.getInstance().getApiService(ApiService.class).getBaoKuanImageLogo(2576L);

            ProgressSubscriber appSubscriber = new ProgressSubscriber(new SubscriberOnResponseListenter<BaoKuanImageBean>() {
                @Override
                public void next(BaoKuanImageBean headhotImage) {
                    mView.setImageLog(headhotImage);
                    // The view receives the banner first; then the adapter gets the same data
                    // record.
                    adapter.setDataBean(headhotImage.getData());
                }

                @Override
                public void error(BaseResponseBean error) {

                    mView.showError(error);

                }
            }, mContext);
            RetrofitManager.subscribe(observable, (Subscriber) appSubscriber);
            addSubscrebe(appSubscriber);
    }



}
