/*
 * Connects the fragment's one injected view and later releases it. The constructor looks up the
 * RecyclerView by id in the given root view and stores it in the fragment's field, failing if the
 * view is missing or of another type. unbind clears that field and the stored target, so it works
 * only once: a second call throws IllegalStateException.
 */
package com.example.administrator.zy_app.activitys.mine.wallet.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class WithdrawalRecordFragment_ViewBinding implements Unbinder {
    private WithdrawalRecordFragment target;

    @UiThread
    public WithdrawalRecordFragment_ViewBinding(WithdrawalRecordFragment target, View source) {
        this.target = target;

        target.withdrawlrecordRecyclerview = Utils.findRequiredViewAsType(source, R.id.withdrawlrecord_recyclerview, "field 'withdrawlrecordRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawalRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.withdrawlrecordRecyclerview = null;
    }
}
