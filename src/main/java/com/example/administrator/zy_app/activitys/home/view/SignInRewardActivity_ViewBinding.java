/*
 * Wires a SignInRewardActivity's views to its fields and click handlers, and later undoes that
 * wiring. The constructor looks up six views under the given root and stores them in the
 * activity's fields. It then attaches debouncing click listeners to three more views, all
 * forwarding to the activity's single onClick, and keeps those three views here so unbind can
 * detach them. unbind may run only once: it nulls the activity fields and removes the listeners so
 * nothing here still points at the activity.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class SignInRewardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private SignInRewardActivity target;

  private View view2131296477;

  private View view2131296483;

  private View view2131296478;

  @UiThread
  public SignInRewardActivity_ViewBinding(SignInRewardActivity target) {
    // Uses the activity's whole window decor view as the search root, so every bound id must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInRewardActivity_ViewBinding(final SignInRewardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // description names the field in that error message.
    target.create_order_user_name_phone = Utils.findRequiredViewAsType(source, R.id.create_order_user_name_phone, "field 'create_order_user_name_phone'", TextView.class);
    target.create_order_user_address = Utils.findRequiredViewAsType(source, R.id.create_order_user_address, "field 'create_order_user_address'", TextView.class);
    target.create_order_product_img = Utils.findRequiredViewAsType(source, R.id.create_order_product_img, "field 'create_order_product_img'", ImageView.class);
    target.create_order_product_name = Utils.findRequiredViewAsType(source, R.id.create_order_product_name, "field 'create_order_product_name'", TextView.class);
    target.create_order_product_total_pay_money = Utils.findRequiredViewAsType(source, R.id.create_order_product_total_pay_money, "field 'create_order_product_total_pay_money'", TextView.class);
    target.spinner_freight = Utils.findRequiredViewAsType(source, R.id.spinner_freight, "field 'spinner_freight'", AppCompatSpinner.class);
    // All three clicks reach the same onClick, so the activity must tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.create_order_back, "method 'onClick'");
    view2131296477 = view;
    // The debouncing listener ignores further clicks until the re-enable step it posts to the main
    // thread has run, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_order_product_create_order, "method 'onClick'");
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_order_choose_address, "method 'onClick'");
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInRewardActivity target = this.target;
    // A second unbind fails here with a clear message instead of dereferencing view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.create_order_user_name_phone = null;
    target.create_order_user_address = null;
    target.create_order_product_img = null;
    target.create_order_product_name = null;
    target.create_order_product_total_pay_money = null;
    target.spinner_freight = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it holds
    // through target.
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
  }
}
