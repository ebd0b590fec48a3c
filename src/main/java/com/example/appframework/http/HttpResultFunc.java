/*
 * Unwraps a response envelope for RxJava: call hands the BaseResponseBean to extractData, which
 * returns only getData(), so nothing else in the envelope reaches the subscriber.
 */
package com.example.appframework.http;

import com.example.appframework.mvp.model.BaseResponseBean;

import rx.functions.Func1;

/**
 * 将HttpResult的Data部分剥离出来返回给subscriber
 *
 * @param <T> Subscriber真正需要的数据类型，也就是Data部分的数据类型
 */

public class HttpResultFunc<T> implements Func1<BaseResponseBean<T>, T> {

    @Override
    public T call(BaseResponseBean<T> httpResult) {
        return extractData(httpResult);
    }

    public T extractData(BaseResponseBean<T> httpResult) {
        return httpResult.getData();
    }
}
