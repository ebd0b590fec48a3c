/*
 * Connects RefundAfterSalesDetailActivity's annotated fields to views found by id in a root view
 * and routes four of them to its onClickView. The constructor looks up each id, casts the view to
 * the field's declared type and assigns it directly to the package-visible field. The back,
 * cancel, contact-merchant and contact-service views also get a debouncing click listener and are
 * kept in private fields so that unbind can detach them. unbind reverses all of this: it nulls
 * every bound field on the activity and removes the listeners, and it may run only once per
 * binding.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.refundAftersales;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class RefundAfterSalesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private RefundAfterSalesDetailActivity target;

  /**
   * Kept so that unbind can remove their listeners; the other bound views have no listener and
   * need no such cleanup.
   */
  private View backClickView;
  private View cancelRefundClickView;
  private View contactMerchantClickView;
  private View contactServiceClickView;

  @UiThread
  public RefundAfterSalesDetailActivity_ViewBinding(RefundAfterSalesDetailActivity target) {
    // Uses the activity window's decor view as the search root, so every id must exist somewhere
    // in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundAfterSalesDetailActivity_ViewBinding(final RefundAfterSalesDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent; the text names both the field and the method because this view serves both.
    view = Utils.findRequiredView(source, R.id.refund_aftersales_detail_back, "field 'back' and method 'onClickView'");
    target.back = Utils.castView(view, R.id.refund_aftersales_detail_back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener filters rapid repeat taps before passing the view to onClickView,
    // which then dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast; a view of the wrong class raises
    // IllegalStateException with this description instead of a bare ClassCastException.
    target.title = Utils.findRequiredViewAsType(source, R.id.refund_aftersales_detail_title, "field 'title'", TextView.class);
    target.seller_deal = Utils.findRequiredViewAsType(source, R.id.refund_aftersales_detail_seller_deal, "field 'seller_deal'", TextView.class);
    target.seller_msg = Utils.findRequiredViewAsType(source, R.id.refund_aftersales_detail_seller_msg, "field 'seller_msg'", TextView.class);
    target.cancel_refund_group = Utils.findRequiredViewAsType(source, R.id.refund_aftersales_detail_cancel_refund_group, "field 'cancel_refund_group'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refund_aftersales_detail_cancel_refund, "field 'cancel_refund' and method 'onClickView'");
    target.cancel_refund = Utils.castView(view, R.id.refund_aftersales_detail_cancel_refund, "field 'cancel_refund'", TextView.class);
    cancelRefundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.child_group = Utils.findRequiredViewAsType(source, R.id.refund_aftersales_detail_child_group, "field 'child_group'", LinearLayout.class);
    target.refund_reason = Utils.findRequiredViewAsType(source, R.id.refund_aftersales_detail_refund_reason, "field 'refund_reason'", TextView.class);
    target.refund_money = Utils.findRequiredViewAsType(source, R.id.refund_aftersales_detail_refund_money, "field 'refund_money'", TextView.class);
    target.refund_point = Utils.findRequiredViewAsType(source, R.id.refund_aftersales_detail_refund_point, "field 'refund_point'", TextView.class);
    target.refund_time = Utils.findRequiredViewAsType(source, R.id.refund_aftersales_detail_refund_time, "field 'refund_time'", TextView.class);
    target.refund_id = Utils.findRequiredViewAsType(source, R.id.refund_aftersales_detail_refund_id, "field 'refund_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_aftersales_detail_contact_merchant, "field 'contact_merchant' and method 'onClickView'");
    target.contact_merchant = Utils.castView(view, R.id.refund_aftersales_detail_contact_merchant, "field 'contact_merchant'", TextView.class);
    contactMerchantClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_aftersales_detail_contact_service, "field 'contact_service' and method 'onClickView'");
    target.contact_service = Utils.castView(view, R.id.refund_aftersales_detail_contact_service, "field 'contact_service'", TextView.class);
    contactServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.refund_success_group = Utils.findRequiredViewAsType(source, R.id.refund_aftersales_detail_refund_success_group, "field 'refund_success_group'", RelativeLayout.class);
    target.refund_success_money = Utils.findRequiredViewAsType(source, R.id.refund_aftersales_detail_refund_success_money, "field 'refund_success_money'", TextView.class);
    target.refund_success_point = Utils.findRequiredViewAsType(source, R.id.refund_aftersales_detail_refund_success_point, "field 'refund_success_point'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAfterSalesDetailActivity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on click-view fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code that touches these fields on the activity sees null rather than a view.
    target.back = null;
    target.title = null;
    target.seller_deal = null;
    target.seller_msg = null;
    target.cancel_refund_group = null;
    target.cancel_refund = null;
    target.child_group = null;
    target.refund_reason = null;
    target.refund_money = null;
    target.refund_point = null;
    target.refund_time = null;
    target.refund_id = null;
    target.contact_merchant = null;
    target.contact_service = null;
    target.refund_success_group = null;
    target.refund_success_money = null;
    target.refund_success_point = null;

    // Removing each listener drops the anonymous class's captured reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    cancelRefundClickView.setOnClickListener(null);
    cancelRefundClickView = null;
    contactMerchantClickView.setOnClickListener(null);
    contactMerchantClickView = null;
    contactServiceClickView.setOnClickListener(null);
    contactServiceClickView = null;
  }
}
