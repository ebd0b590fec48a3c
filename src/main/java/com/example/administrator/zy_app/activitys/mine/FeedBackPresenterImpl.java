/*
 * Uploads feedback images picked on screen and passes the server reply to the view. commitAdvice
 * turns the path of each ImageItem into a file RequestBody and collects the bodies in a map. It
 * passes that map to ApiService.upLoadFeedBack and subscribes a ProgressSubscriber that sends
 * success to updateResult and failure to showError. The subscriber is then registered with
 * addSubscrebe.
 */
package com.example.administrator.zy_app.activitys.mine;

import android.content.Context;

import com.example.administrator.zy_app.ApiResponseBean;
import com.example.administrator.zy_app.ApiService;
import com.example.appframework.http.ProgressSubscriber;
import com.example.appframework.http.RetrofitManager;
import com.example.appframework.http.SubscriberOnResponseListenter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.BasePresenter;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

/**
 * 我的反馈
 */

public class FeedBackPresenterImpl extends BasePresenter<FeedBackContract.View> implements FeedBackContract.Presenter {
    /**
     * Context handed to the ProgressSubscriber.
     */
    private Context mContext;

    public FeedBackPresenterImpl(Context context) {
        mContext = context;
    }

    @Override
    public void commitAdvice(ArrayList<ImageItem> images) {
        MediaType textype = MediaType.parse("image/jpg");
        // images must hold at least one item, because get(0) is read before the loop. An empty
        // list throws IndexOutOfBoundsException and nothing is sent.
        File file = new File(images.get(0).path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("files", file.getName(), RequestBody.create(textype, file));
        Map<String, RequestBody> map = new HashMap<>();
        // Each image becomes one map entry keyed by its position, so three images give the keys
        // files0, files1 and files2.
        for (int i = 0; i < images.size(); i++) {
            File files = new File(images.get(i).path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), files);
            builder.addFormDataPart("files" + i, files.getName(), requestBody);
            map.put("files" + i, requestBody);
        }
        Observable<ApiResponseBean> observable = RetrofitManager.getInstance().getApiService(ApiService.class).upLoadFeedBack(map);
        Subscriber subscriber = new ProgressSubscriber<>(new SubscriberOnResponseListenter<ApiResponseBean>() {
            @Override
            public void next(ApiResponseBean beans) {
                mView.updateResult(beans);
            }

            @Override
            public void error(BaseResponseBean beans) {
                mView.showError(beans);
            }
        }, mContext);
        RetrofitManager.subscribe(observable, subscriber);
        addSubscrebe(subscriber);


    }
}
