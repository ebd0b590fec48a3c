/*
 * Binds the fragment's list and empty-state views from the inflated layout and clears them again
 * on unbind. The constructor must run before either field is used, and unbind succeeds only once.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class MinePaymentFragment_ViewBinding implements Unbinder {
  private MinePaymentFragment target;

  @UiThread
  public MinePaymentFragment_ViewBinding(MinePaymentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.payment_recyclerview, "field 'recyclerView'", ComRecyclerView.class);
    target.order_empty_rootview = Utils.findRequiredViewAsType(source, R.id.order_empty_rootview, "field 'order_empty_rootview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePaymentFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.order_empty_rootview = null;
  }
}
