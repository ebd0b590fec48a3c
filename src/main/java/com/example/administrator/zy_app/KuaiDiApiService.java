/*
 * Retrofit interface that posts the map entries as form-encoded fields and emits the parsed
 * OrderTraceResult through an RxJava Observable.
 */
package com.example.administrator.zy_app;

import com.example.administrator.zy_app.activitys.order.bean.OrderTraceResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface KuaiDiApiService {
    @FormUrlEncoded
    @POST("poll/query.do")
    Observable<OrderTraceResult> getOrderTrace(@FieldMap Map<String, String> map);
}
