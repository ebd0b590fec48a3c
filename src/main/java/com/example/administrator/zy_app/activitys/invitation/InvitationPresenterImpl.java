/*
 * Implements the invitation presenter by turning each request into a call on the shared ApiService
 * through RetrofitManager. Every method follows the same order: build the observable, wrap the
 * result handler in a ProgressSubscriber bound to the stored context, subscribe, then pass the
 * subscriber to the base presenter's addSubscrebe. Success goes to the matching view callback and
 * failure goes to the view's showError. Both callbacks dereference mView from BasePresenter, so a
 * view must be attached when a response arrives.
 */
package com.example.administrator.zy_app.activitys.invitation;

import android.content.Context;

import com.example.administrator.zy_app.ApiService;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bean.UserDetailBean;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;

import rx.Observable;
import rx.Subscriber;

public class InvitationPresenterImpl extends BasePresenter<InvitationContract.View> implements InvitationContract.Presenter {

    /**
     * Handed to every ProgressSubscriber; InvitationActivity passes itself here.
     */
    private Context mContext;

    public InvitationPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getInvitationDetail(int userid) {
        Observable<InvitationDetailBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getInvitationDetail(userid);
        Subscriber<InvitationDetailBean> subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<InvitationDetailBean>() {
            @Override
            public void next(InvitationDetailBean response) {
                // The response is forwarded without checks; the view decides what to do with its
                // contents.
                mView.setInvitationDetail(response);
            }

            @Override
            public void error(BaseResponseBean errorResonse) {
                mView.showError(errorResonse);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void deletecode(int id, int num) {
        // id and num go to the API unchanged, and the result bean is forwarded as is, so the view
        // decides what counts as success.
        Observable<ProductOrSroreResultBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).deletecode(id, num);
        Subscriber<ProductOrSroreResultBean> subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ProductOrSroreResultBean>() {
            @Override
            public void next(ProductOrSroreResultBean response) {
                mView.deletecodeResult(response);
            }

            @Override
            public void error(BaseResponseBean errorResonse) {
                mView.showError(errorResonse);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }

    @Override
    public void getUserDetail(int userid) {
        Observable<UserDetailBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).getUserDetail(userid);
        Subscriber<UserDetailBean> subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<UserDetailBean>() {
            @Override
            public void next(UserDetailBean response) {
                // InvitationActivity uses this data only when getResult() is 1.
                mView.setUserDetail(response);
            }

            @Override
            public void error(BaseResponseBean errorResonse) {
                mView.showError(errorResonse);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);
    }
}
