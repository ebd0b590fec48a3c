/*
 * Connects WXPayEntryActivity to its layout. The constructor looks up the pay result text view,
 * stores it in the activity's field and wires the back button so that a click calls onClickView.
 * unbind reverses both steps by nulling the field and detaching the listener, and it may run only
 * once. The one-argument constructor searches the activity's whole window.
 */
package com.example.administrator.zy_app.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View backView;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    target.pay_result_tv = Utils.findRequiredViewAsType(source, R.id.pay_result_tv, "field 'pay_result_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_result_back, "method 'onClickView'");
    backView = view;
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
    WXPayEntryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_result_tv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
