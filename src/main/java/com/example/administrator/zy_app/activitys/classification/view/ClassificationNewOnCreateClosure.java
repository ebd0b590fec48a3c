/*
 * Carries onCreate's state array into the aspect call; when run, it unpacks the activity, the
 * bundle and the join point and calls ClassificationNewActivity.onCreateBody.
 */
package com.example.administrator.zy_app.activitys.classification.view;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClassificationNewOnCreateClosure extends AroundClosure {
    public ClassificationNewOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run argument is ignored; all three values come from the array handed to the
        // constructor.
        ClassificationNewActivity.onCreateBody((ClassificationNewActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
