/*
 * Carries the activity, bundle and join point so ScreenAspect can run
 * FeedBackSuccessActivity.onCreateBody when it proceeds.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedBackSuccessOnCreateClosure extends AroundClosure {
    public FeedBackSuccessOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the constructor's state array; the args parameter is ignored, and the casts depend
        // on the order set in onCreate.
        Object[] state = this.state;
        FeedBackSuccessActivity.onCreateBody((FeedBackSuccessActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
