/*
 * Looks up the shipping address screen's list and its back and add buttons, stores the list on the
 * activity, and sends clicks on both buttons to onClickView, which switches on the view id. unbind
 * clears the field and both listeners, and throws if called a second time.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  private ShippingAddressActivity target;

  private View backView;

  private View addView;

  @UiThread
  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a RecyclerView, so initViews can rely
    // on the field being set.
    target.addressRecyclerview = Utils.findRequiredViewAsType(source, R.id.shipping_address_recycler, "field 'addressRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shipping_address_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipping_address_add, "method 'onClickView'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressRecyclerview = null;

    // Detaching the listeners releases the inner classes that captured the activity.
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
