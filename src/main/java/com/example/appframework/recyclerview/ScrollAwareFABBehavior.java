/*
 * A CoordinatorLayout behavior for a FloatingActionButton that hides the button as content scrolls
 * down and shows it again on an upward scroll. For a vertical nested scroll it subscribes at once;
 * for any other axis it defers to the base behavior. Each scroll step then reads the consumed and
 * unconsumed vertical deltas to choose between hide and show. Both overrides forward to public
 * methods with the same parameters.
 */
package com.example.appframework.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

@SuppressWarnings("unused")
public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    /**
     * CoordinatorLayout builds a behavior named in a layout attribute through this (Context,
     * AttributeSet) constructor.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton fab, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        return startNestedScroll(coordinatorLayout, fab, directTargetChild, target, nestedScrollAxes, type);
    }

    public boolean startNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton fab, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // Returning true for a vertical scroll makes the following onNestedScroll calls reach this
        // FAB.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, fab, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton fab, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,int type) {
        handleNestedScroll(coordinatorLayout,fab,target,dxConsumed,dyConsumed,dxUnconsumed,dyUnconsumed,type);
    }

    @SuppressLint("RestrictedApi")
    public void handleNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton fab, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,int type) {
        // The base behavior runs first, then the FAB visibility is adjusted.
        super.onNestedScroll(coordinatorLayout, fab, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,type);

        // A positive dy is a downward scroll through the content. The FAB hides when the list
        // consumed a downward scroll, or when nothing was consumed but downward overscroll was
        // left over. For example, dyConsumed=12 with dyUnconsumed=0 on a visible FAB hides it, and
        // so does dyConsumed=0 with dyUnconsumed=8.
        if (dyConsumed > 0 && dyUnconsumed == 0 && fab.getVisibility() == View.VISIBLE || dyConsumed == 0 && dyUnconsumed > 0 && fab.getVisibility() == View.VISIBLE) {
            // On API 24 and up the button becomes INVISIBLE at once, with no hide animation. Below
            // that, hide() animates and the listener then sets INVISIBLE.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                fab.setVisibility(View.INVISIBLE);
            }else{
                fab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                    @Override
                    public void onHidden(FloatingActionButton button) {
                        super.onHidden(button);
                        // INVISIBLE rather than GONE, so nested scrolls keep reaching the FAB.
                        button.setVisibility(View.INVISIBLE);
                    }
                });
            }

        } else if (dyConsumed < 0 && dyUnconsumed == 0 && fab.getVisibility() != View.VISIBLE || dyConsumed == 0 && dyUnconsumed < 0 && fab.getVisibility() != View.VISIBLE) {
            // Reached on upward scrolls, for example dyConsumed=-10 with dyUnconsumed=0. The
            // visibility test is != VISIBLE, so both INVISIBLE and GONE buttons are shown again.
            fab.show();
        }
    }
}
