/*
 * Connects SignInActivity's annotated fields to the views under a given root, and routes clicks on
 * the make-up button, back icon and state area to its onClick. The one-argument constructor uses
 * the window's decor view as the root, so it must run after the layout is set. Each lookup is
 * required by id and type and fails when the view is missing; the field name goes into the error
 * message. unbind clears every field and listener, and a second call throws.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.haibin.calendarview.CalendarView;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * The click views are kept so unbind can detach their listeners after the target's fields are
   * nulled.
   */
  private View tvMakeUpView;
  private View ivBackView;
  private View llSignStateView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.ll_header = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'll_header'", LinearLayout.class);
    target.tv_current_month = Utils.findRequiredViewAsType(source, R.id.tv_current_month, "field 'tv_current_month'", TextView.class);
    target.iv_sign_in_state = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_state, "field 'iv_sign_in_state'", ImageView.class);
    target.tv_sign_in_state = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_state, "field 'tv_sign_in_state'", TextView.class);
    target.tv_state_tip = Utils.findRequiredViewAsType(source, R.id.tv_state_tip, "field 'tv_state_tip'", TextView.class);
    target.tv_make_up_times = Utils.findRequiredViewAsType(source, R.id.tv_make_up_times, "field 'tv_make_up_times'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_make_up, "field 'tv_make_up' and method 'onClick'");
    target.tv_make_up = Utils.castView(view, R.id.tv_make_up, "field 'tv_make_up'", TextView.class);
    tvMakeUpView = view;
    // The debouncing listener ignores clicks on any bound view until its posted re-enable runs, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_state, "method 'onClick'");
    llSignStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // The target is nulled right after this check, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.ll_header = null;
    target.tv_current_month = null;
    target.iv_sign_in_state = null;
    target.tv_sign_in_state = null;
    target.tv_state_tip = null;
    target.tv_make_up_times = null;
    target.tv_make_up = null;
    target.tv_rule = null;
    target.rv_record = null;
    target.ll_record = null;

    tvMakeUpView.setOnClickListener(null);
    tvMakeUpView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSignStateView.setOnClickListener(null);
    llSignStateView = null;
  }
}
