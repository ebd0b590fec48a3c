/*
 * Fills BillingDetailsFragment's recycler field from the given root view and clears it again on
 * unbind. findRequiredViewAsType fails if the id is missing or if the view found is not a
 * ComRecyclerView. unbind nulls its target first, so calling it a second time throws
 * IllegalStateException rather than touching the fragment again.
 */
package com.example.administrator.zy_app.activitys.mine.wallet.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class BillingDetailsFragment_ViewBinding implements Unbinder {
    private BillingDetailsFragment target;

    @UiThread
    public BillingDetailsFragment_ViewBinding(BillingDetailsFragment target, View source) {
        this.target = target;

        target.billingRecyclerView = Utils.findRequiredViewAsType(source, R.id.billing_recyclerview, "field 'billingRecyclerView'", ComRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillingDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.billingRecyclerView = null;
    }
}
