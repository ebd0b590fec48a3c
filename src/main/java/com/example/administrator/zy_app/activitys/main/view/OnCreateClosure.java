/*
 * Carries the activity, the bundle and the join point into ScreenAspect's around advice; when the
 * advice proceeds, run unpacks this stored state and calls MainActivity.onCreateBody.
 */
package com.example.administrator.zy_app.activitys.main.view;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the state passed to the constructor and ignores run's own args.
        Object[] state = this.state;
        MainActivity.onCreateBody((MainActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
