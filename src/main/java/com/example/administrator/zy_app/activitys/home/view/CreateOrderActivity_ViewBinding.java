/*
 * Binds CreateOrderActivity's fields to views in its layout and routes taps on three controls
 * (back, address picker and the create-order button) to the single onClickView handler. Each
 * clickable view is also kept in its own field so unbind can detach its listener later. unbind
 * then nulls the activity's eight view fields and those three references.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  private CreateOrderActivity target;

  /**
   * These three fields exist only so unbind can remove the listeners; the activity receives its
   * own references to the same views.
   */
  private View viewCreateOrderBack;

  private View viewChooseAddress;

  private View viewCreateOrder;

  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView then throws if the found view
    // is not an ImageView, so a layout change to another widget type fails at bind time rather
    // than later.
    view = Utils.findRequiredView(source, R.id.create_order_back, "field 'createOrderBack' and method 'onClickView'");
    target.createOrderBack = Utils.castView(view, R.id.create_order_back, "field 'createOrderBack'", ImageView.class);
    viewCreateOrderBack = view;
    // The debouncing listener drops a second tap that arrives before the main thread has
    // re-enabled clicks after the first, on any of these controls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.createOrderTitle = Utils.findRequiredViewAsType(source, R.id.create_order_title, "field 'createOrderTitle'", TextView.class);
    target.orderUserNamePhone = Utils.findRequiredViewAsType(source, R.id.create_order_user_name_phone, "field 'orderUserNamePhone'", TextView.class);
    target.orderUserAddress = Utils.findRequiredViewAsType(source, R.id.create_order_user_address, "field 'orderUserAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_order_choose_address, "field 'orderChooseAddress' and method 'onClickView'");
    target.orderChooseAddress = Utils.castView(view, R.id.create_order_choose_address, "field 'orderChooseAddress'", ImageView.class);
    viewChooseAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.orderRecyclerview = Utils.findRequiredViewAsType(source, R.id.create_order_recyclerview, "field 'orderRecyclerview'", RecyclerView.class);
    target.totalPayMoney = Utils.findRequiredViewAsType(source, R.id.create_order_product_total_pay_money, "field 'totalPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_order_product_create_order, "field 'createOrder' and method 'onClickView'");
    target.createOrder = Utils.castView(view, R.id.create_order_product_create_order, "field 'createOrder'", TextView.class);
    viewCreateOrder = view;
    // The create-order button goes to the same onClickView as back and address; the handler
    // receives the view so it can tell the three apart.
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
    CreateOrderActivity target = this.target;
    // unbind may run only once, because this.target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createOrderBack = null;
    target.createOrderTitle = null;
    target.orderUserNamePhone = null;
    target.orderUserAddress = null;
    target.orderChooseAddress = null;
    target.orderRecyclerview = null;
    target.totalPayMoney = null;
    target.createOrder = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    viewCreateOrderBack.setOnClickListener(null);
    viewCreateOrderBack = null;
    viewChooseAddress.setOnClickListener(null);
    viewChooseAddress = null;
    viewCreateOrder.setOnClickListener(null);
    viewCreateOrder = null;
  }
}
