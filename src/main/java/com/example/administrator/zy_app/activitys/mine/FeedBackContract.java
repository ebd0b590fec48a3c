/*
 * Links the feedback screen to a presenter that uploads picked images. The server's
 * ApiResponseBean comes back to the view through updateResult.
 */
package com.example.administrator.zy_app.activitys.mine;

import com.example.administrator.zy_app.ApiResponseBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * 我的反馈
 */

public class FeedBackContract {
    public interface View extends BaseView {
        void updateResult(ApiResponseBean beans);
    }

    /**
     * The images are the ImageItem list produced by the image picker.
     */
    public interface Presenter extends IPresenter<View> {

        /**
         * 反馈建议
         * @param images 反馈图片
         */
        void commitAdvice(ArrayList<ImageItem> images);
    }
}
