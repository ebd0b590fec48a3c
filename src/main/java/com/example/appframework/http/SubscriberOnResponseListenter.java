/*
 * The callback pair ProgressSubscriber uses to hand over each parsed item or a single error bean.
 */
package com.example.appframework.http;

import com.example.appframework.mvp.model.BaseResponseBean;

/**
 * 请求结果回调：解析成功的数据交给next（无论result是什么），失败交给error
 */
public interface SubscriberOnResponseListenter<T> {

    void next(T t);

    /**
     * @param error 不为null，result为HTTP状态码或-1，msg为错误提示
     */
    void error(BaseResponseBean error);
}
