/*
 * Binds the fragment's list view and empty-state layout by id, throwing if either is missing or of
 * the wrong type. unbind nulls both fields and drops the target, so calling it a second time
 * throws.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.allorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class AllorderFragment_ViewBinding implements Unbinder {
    private AllorderFragment target;

    @UiThread
    public AllorderFragment_ViewBinding(AllorderFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.allorder_recyclerview, "field 'recyclerView'", ComRecyclerView.class);
        target.order_empty_rootview = Utils.findRequiredViewAsType(source, R.id.order_empty_rootview, "field 'order_empty_rootview'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllorderFragment target = this.target;
        // The target is cleared on the first unbind, so a second call fails here instead of
        // touching a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.order_empty_rootview = null;
    }
}
