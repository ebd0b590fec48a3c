/*
 * Immutable event that carries the tapped top-level category row index.
 */
package com.example.administrator.zy_app.activitys.event;

public class ClassificationEvent {
    public final int mPosition;

    public static ClassificationEvent getInstance(int position) {
        return new ClassificationEvent(position);
    }
    private ClassificationEvent(int position) {
        mPosition = position;
    }
}
