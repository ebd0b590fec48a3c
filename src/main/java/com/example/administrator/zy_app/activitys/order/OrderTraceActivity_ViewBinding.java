/*
 * Connects OrderTraceActivity's view fields and click handler to its layout. The constructor looks
 * up each required view in the source view, assigns it to the activity field, and routes clicks on
 * the tracking number and the back button to onClickView. unbind reverses this by nulling every
 * field and removing both listeners.
 */
package com.example.administrator.zy_app.activitys.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;

public class OrderTraceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks this binding as cleared.
   */
  private OrderTraceActivity target;

  /**
   * Kept so unbind can detach the listeners from these views after the activity fields are nulled.
   */
  private View expressNumClickView;
  private View backClickView;

  @UiThread
  public OrderTraceActivity_ViewBinding(OrderTraceActivity target) {
    // Looks up views from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTraceActivity_ViewBinding(final OrderTraceActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail if the layout lacks the id or the view has another type.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
    target.iv_express = Utils.findRequiredViewAsType(source, R.id.iv_express, "field 'iv_express'", ImageView.class);
    target.tv_express_company = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tv_express_company'", TextView.class);
    // tv_express_num is both a field and a click target, so it is found once and then cast, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_express_num, "field 'tv_express_num' and method 'onClickView'");
    target.tv_express_num = Utils.castView(view, R.id.tv_express_num, "field 'tv_express_num'", TextView.class);
    expressNumClickView = view;
    // Debouncing drops rapid repeat clicks before forwarding to the activity's onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.tv_express_status = Utils.findRequiredViewAsType(source, R.id.tv_express_status, "field 'tv_express_status'", TextView.class);
    target.tv_express_tip = Utils.findRequiredViewAsType(source, R.id.tv_express_tip, "field 'tv_express_tip'", TextView.class);
    target.tv_addr_dest = Utils.findRequiredViewAsType(source, R.id.tv_addr_dest, "field 'tv_addr_dest'", TextView.class);
    target.ll_addr_dest = Utils.findRequiredViewAsType(source, R.id.ll_addr_dest, "field 'll_addr_dest'", LinearLayout.class);
    // The back button has no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickView'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTraceActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.iv_product = null;
    target.tv_product_title = null;
    target.iv_express = null;
    target.tv_express_company = null;
    target.tv_express_num = null;
    target.tv_express_status = null;
    target.tv_express_tip = null;
    target.tv_addr_dest = null;
    target.ll_addr_dest = null;

    expressNumClickView.setOnClickListener(null);
    expressNumClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
