/*
 * Counts down from a number of seconds on the Android main thread, emitting time, time minus 1,
 * and so on down to 0, the first value at once and the rest one second apart, then completes.
 */
package com.example.appframework.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * @function 用rx实现倒计时
 *
 */
public class RxCountDown {

    public static Observable<Integer> countDown(int time){
        // A negative time is clamped to 0, which gives a single emission of 0.
        if (time < 0){
            time = 0;
        }
        final int finalTime = time;

        // E.g. time 3: interval emits 0, 1, 2, 3 at 0, 1, 2 and 3 s, map turns them into 3, 2, 1,
        // 0, and take(4) completes after the 0.
        return Observable.interval(0,1, TimeUnit.SECONDS)
                             .subscribeOn(AndroidSchedulers.mainThread())
                             .observeOn(AndroidSchedulers.mainThread())
                             .map(new Func1<Long, Integer>() {
                                 @Override
                                 public Integer call(Long increaseTime) {
                                     return finalTime - increaseTime.intValue();
                                 }
                             })
                            .take(finalTime+1);
    }
}
