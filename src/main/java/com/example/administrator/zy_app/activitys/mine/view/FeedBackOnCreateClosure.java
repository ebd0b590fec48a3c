/*
 * Carries the activity, bundle and join point in its state array so ScreenAspect can run
 * FeedBackActivity.onCreateBody when it proceeds.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedBackOnCreateClosure extends AroundClosure {
    public FeedBackOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the array given to the constructor; run ignores its own args parameter.
        Object[] state = this.state;
        FeedBackActivity.onCreateBody((FeedBackActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
