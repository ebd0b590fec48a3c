package com.example.appframework.mvp.view;

import com.example.appframework.mvp.model.BaseResponseBean;

/**
 * 所有View的基类接口
 */
public interface BaseView {

    /**
     * 请求失败时回调，errorBean不为null
     */
    void showError(BaseResponseBean errorBean);
}
