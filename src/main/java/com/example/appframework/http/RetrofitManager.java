/*
 * Lazily builds a single shared instance holding two Retrofit objects built on one OkHttp client,
 * which has 30-second timeouts and full body logging. Both use Gson conversion and RxJava call
 * adapters. getApiService and getPollService create service proxies against the two base URLs.
 * subscribe runs an observable on the io scheduler and delivers results on the main thread.
 */
package com.example.appframework.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrofit管理类：业务接口使用HttpConfig.BASE_URL，快递100接口使用HttpConfig.KUAIDI_POLL_URL
 */
public class RetrofitManager {

    /**
     * In seconds, applied separately to connect, read and write.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    /**
     * volatile is needed for the double-checked locking below, so other threads never see a partly
     * constructed instance.
     */
    private static volatile RetrofitManager instance;

    private final Retrofit mRetrofit;
    private final Retrofit mPollRetrofit;

    private RetrofitManager() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // BODY logs full request and response bodies for every call on both Retrofit objects.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor)
                .build();
        mRetrofit = createRetrofit(client, HttpConfig.BASE_URL);
        // Both Retrofit objects share one client, so they share its connection pool, timeouts and
        // interceptor.
        mPollRetrofit = createRetrofit(client, HttpConfig.KUAIDI_POLL_URL);
    }

    private static Retrofit createRetrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static RetrofitManager getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * 业务接口
     */
    public <T> T getApiService(Class<T> service) {
        // Retrofit.create returns a new proxy on each call; callers may keep the result.
        return mRetrofit.create(service);
    }

    /**
     * 快递100查询接口
     */
    public <T> T getPollService(Class<T> service) {
        return mPollRetrofit.create(service);
    }

    /**
     * 在io线程请求，在主线程回调
     */
    public static <T> Subscription subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // Results arrive on the main thread, which ProgressSubscriber's dialog and UI callbacks
        // rely on; the returned Subscription can be given to BasePresenter.addSubscrebe so that
        // detachView cancels it.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
