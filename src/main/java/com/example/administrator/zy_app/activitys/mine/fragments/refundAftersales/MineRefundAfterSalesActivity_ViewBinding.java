/*
 * Connects MineRefundAfterSalesActivity to its layout: the constructor finds the list view and the
 * back button, and routes the button's debounced clicks to onClickView. unbind releases these
 * references and may be called only once.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.refundAftersales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class MineRefundAfterSalesActivity_ViewBinding implements Unbinder {
  private MineRefundAfterSalesActivity target;

  private View backView;

  @UiThread
  public MineRefundAfterSalesActivity_ViewBinding(MineRefundAfterSalesActivity target) {
    // The window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRefundAfterSalesActivity_ViewBinding(final MineRefundAfterSalesActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refund_aftersales_recyclerview, "field 'recyclerView'", ComRecyclerView.class);
    // The view id must be present in the layout, or the lookup fails at construction.
    view = Utils.findRequiredView(source, R.id.refund_aftersales_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRefundAfterSalesActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the click callback's hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
