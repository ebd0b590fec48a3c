/*
 * Connects OrderDetailActivity to its layout by looking up 27 views by id. It writes 26 of them
 * into the activity's fields and puts a debounced click listener on 9. All 9 listeners call the
 * same onClickView, so that method has to tell the views apart by id. The views that carry
 * listeners are also kept in this object's own fields, because unbind needs them to detach the
 * listeners after the activity's fields are cleared. Constructing the object binds everything, and
 * unbind clears it once.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null first; a null here marks a binding that has already been cleared.
   */
  private OrderDetailActivity target;

  /**
   * Held apart from target.order_detail_back so the listener can still be removed after that
   * activity field is nulled.
   */
  private View orderDetailBackView;

  private View orderDetailOrderConfirmGoodsView;

  private View orderDetailOrderContactMerchantView;

  private View orderDetailOrderContactServiceView;

  private View orderDetailOrderProductRefundView;

  private View orderDetailOrderCopyOrderidView;

  private View orderTraceView;

  /**
   * ll_trace has no field on the activity, so this is the only reference the binding keeps to that
   * view.
   */
  private View llTraceView;

  /**
   * Declared last but bound second among the click targets; unbind also detaches it last.
   */
  private View orderDetailLookOrderLogisticsView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the decor view, so every id must exist somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, the view is found once and then cast to
    // the field's type, so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.order_detail_back, "field 'order_detail_back' and method 'onClickView'");
    target.order_detail_back = Utils.castView(view, R.id.order_detail_back, "field 'order_detail_back'", ImageView.class);
    orderDetailBackView = view;
    // Every listener passes on the clicked view itself, so onClickView gets the order_detail_back
    // view and can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Display-only views are found and type-checked in one call. A missing id or a view of another
    // class fails the binding with the field name in the message.
    target.order_detail_title = Utils.findRequiredViewAsType(source, R.id.order_detail_title, "field 'order_detail_title'", TextView.class);
    target.order_detail_order_status_img = Utils.findRequiredViewAsType(source, R.id.order_detail_order_status_img, "field 'order_detail_order_status_img'", ImageView.class);
    target.order_detail_order_status_des = Utils.findRequiredViewAsType(source, R.id.order_detail_order_status_des, "field 'order_detail_order_status_des'", TextView.class);
    // The logistics image is a click target as well as a field, unlike the logistics text bound
    // just after it.
    view = Utils.findRequiredView(source, R.id.order_detail_look_order_logistics, "field 'order_detail_look_order_logistics' and method 'onClickView'");
    target.order_detail_look_order_logistics = Utils.castView(view, R.id.order_detail_look_order_logistics, "field 'order_detail_look_order_logistics'", ImageView.class);
    orderDetailLookOrderLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.order_detail_order_logistics = Utils.findRequiredViewAsType(source, R.id.order_detail_order_logistics, "field 'order_detail_order_logistics'", TextView.class);
    target.order_detail_order_date = Utils.findRequiredViewAsType(source, R.id.order_detail_order_date, "field 'order_detail_order_date'", TextView.class);
    target.order_detail_order_consignee = Utils.findRequiredViewAsType(source, R.id.order_detail_order_consignee, "field 'order_detail_order_consignee'", TextView.class);
    target.order_detail_order_address = Utils.findRequiredViewAsType(source, R.id.order_detail_order_address, "field 'order_detail_order_address'", TextView.class);
    target.order_detail_order_store_name = Utils.findRequiredViewAsType(source, R.id.order_detail_order_store_name, "field 'order_detail_order_store_name'", TextView.class);
    // Bound as a LinearLayout, which is the container type the activity receives for the product
    // rows.
    target.order_detail_order_product_group = Utils.findRequiredViewAsType(source, R.id.order_detail_order_product_group, "field 'order_detail_order_product_group'", LinearLayout.class);
    target.order_detail_order_product_freight = Utils.findRequiredViewAsType(source, R.id.order_detail_order_product_freight, "field 'order_detail_order_product_freight'", TextView.class);
    target.order_detail_order_product_coupon = Utils.findRequiredViewAsType(source, R.id.order_detail_order_product_coupon, "field 'order_detail_order_product_coupon'", TextView.class);
    target.order_detail_order_product_pay_money = Utils.findRequiredViewAsType(source, R.id.order_detail_order_product_pay_money, "field 'order_detail_order_product_pay_money'", TextView.class);
    // The next five click targets are TextViews bound the same way: confirm goods, contact
    // merchant, contact service, refund and copy order id. All five share onClickView.
    view = Utils.findRequiredView(source, R.id.order_detail_order_confirm_goods, "field 'order_detail_order_confirm_goods' and method 'onClickView'");
    target.order_detail_order_confirm_goods = Utils.castView(view, R.id.order_detail_order_confirm_goods, "field 'order_detail_order_confirm_goods'", TextView.class);
    orderDetailOrderConfirmGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_order_contact_merchant, "field 'order_detail_order_contact_merchant' and method 'onClickView'");
    target.order_detail_order_contact_merchant = Utils.castView(view, R.id.order_detail_order_contact_merchant, "field 'order_detail_order_contact_merchant'", TextView.class);
    orderDetailOrderContactMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_order_contact_service, "field 'order_detail_order_contact_service' and method 'onClickView'");
    target.order_detail_order_contact_service = Utils.castView(view, R.id.order_detail_order_contact_service, "field 'order_detail_order_contact_service'", TextView.class);
    orderDetailOrderContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_order_product_refund, "field 'order_detail_order_product_refund' and method 'onClickView'");
    target.order_detail_order_product_refund = Utils.castView(view, R.id.order_detail_order_product_refund, "field 'order_detail_order_product_refund'", TextView.class);
    orderDetailOrderProductRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The order id text is display-only; the copy view bound next is the clickable one.
    target.order_detail_order_orderid = Utils.findRequiredViewAsType(source, R.id.order_detail_order_orderid, "field 'order_detail_order_orderid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_order_copy_orderid, "field 'order_detail_order_copy_orderid' and method 'onClickView'");
    target.order_detail_order_copy_orderid = Utils.castView(view, R.id.order_detail_order_copy_orderid, "field 'order_detail_order_copy_orderid'", TextView.class);
    orderDetailOrderCopyOrderidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.order_detail_order_trading_style = Utils.findRequiredViewAsType(source, R.id.order_detail_order_trading_style, "field 'order_detail_order_trading_style'", TextView.class);
    target.order_detail_order_create_time = Utils.findRequiredViewAsType(source, R.id.order_detail_order_create_time, "field 'order_detail_order_create_time'", TextView.class);
    target.order_detail_order_pay_time = Utils.findRequiredViewAsType(source, R.id.order_detail_order_pay_time, "field 'order_detail_order_pay_time'", TextView.class);
    target.order_detail_order_send_time = Utils.findRequiredViewAsType(source, R.id.order_detail_order_send_time, "field 'order_detail_order_send_time'", TextView.class);
    target.order_detail_send_code = Utils.findRequiredViewAsType(source, R.id.order_detail_send_code, "field 'order_detail_send_code'", TextView.class);
    // order_trace is both an activity field and a click target.
    view = Utils.findRequiredView(source, R.id.order_trace, "field 'order_trace' and method 'onClickView'");
    target.order_trace = Utils.castView(view, R.id.order_trace, "field 'order_trace'", TextView.class);
    orderTraceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // ll_trace is looked up only for its click, so its view is never cast and no activity field
    // receives it.
    view = Utils.findRequiredView(source, R.id.ll_trace, "method 'onClickView'");
    llTraceView = view;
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
    OrderDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise run into already-nulled listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity holds none of its bound views; any later use of these fields
    // in the activity sees null.
    target.order_detail_back = null;
    target.order_detail_title = null;
    target.order_detail_order_status_img = null;
    target.order_detail_order_status_des = null;
    target.order_detail_look_order_logistics = null;
    target.order_detail_order_logistics = null;
    target.order_detail_order_date = null;
    target.order_detail_order_consignee = null;
    target.order_detail_order_address = null;
    target.order_detail_order_store_name = null;
    target.order_detail_order_product_group = null;
    target.order_detail_order_product_freight = null;
    target.order_detail_order_product_coupon = null;
    target.order_detail_order_product_pay_money = null;
    target.order_detail_order_confirm_goods = null;
    target.order_detail_order_contact_merchant = null;
    target.order_detail_order_contact_service = null;
    target.order_detail_order_product_refund = null;
    target.order_detail_order_orderid = null;
    target.order_detail_order_copy_orderid = null;
    target.order_detail_order_trading_style = null;
    target.order_detail_order_create_time = null;
    target.order_detail_order_pay_time = null;
    target.order_detail_order_send_time = null;
    target.order_detail_send_code = null;
    target.order_trace = null;

    // Each of the 9 stored views has its listener removed, which drops the anonymous listeners'
    // references to the activity. The order differs from the binding order, but each view is
    // handled once.
    orderDetailBackView.setOnClickListener(null);
    orderDetailBackView = null;
    orderDetailOrderConfirmGoodsView.setOnClickListener(null);
    orderDetailOrderConfirmGoodsView = null;
    orderDetailOrderContactMerchantView.setOnClickListener(null);
    orderDetailOrderContactMerchantView = null;
    orderDetailOrderContactServiceView.setOnClickListener(null);
    orderDetailOrderContactServiceView = null;
    orderDetailOrderProductRefundView.setOnClickListener(null);
    orderDetailOrderProductRefundView = null;
    orderDetailOrderCopyOrderidView.setOnClickListener(null);
    orderDetailOrderCopyOrderidView = null;
    orderTraceView.setOnClickListener(null);
    orderTraceView = null;
    llTraceView.setOnClickListener(null);
    llTraceView = null;
    orderDetailLookOrderLogisticsView.setOnClickListener(null);
    orderDetailLookOrderLogisticsView = null;
  }
}
