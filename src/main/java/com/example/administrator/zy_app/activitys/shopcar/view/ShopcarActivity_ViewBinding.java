/*
 * Connects ShopcarActivity's annotated fields to views found by id under a root view, and routes
 * clicks on the select-all box and the settlement button to onClickView through listeners that
 * ignore rapid repeat clicks. Each lookup fails with the quoted field description when the view is
 * missing or has the wrong type. unbind() nulls every field and detaches both listeners; it may
 * run only once, and a second call throws IllegalStateException.
 */
package com.example.administrator.zy_app.activitys.shopcar.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.weigth.SmoothCheckBox;

public class ShopcarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which uses it to detect a second call.
   */
  private ShopcarActivity target;

  /**
   * Kept so that unbind() can remove the click listeners from these two views.
   */
  private View view2131296433;

  private View view2131296420;

  @UiThread
  public ShopcarActivity_ViewBinding(ShopcarActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopcarActivity_ViewBinding(final ShopcarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'mCbSelectAll' and method 'onClickView'");
    target.mCbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'mCbSelectAll'", SmoothCheckBox.class);
    view2131296433 = view;
    // Both clickable views call onClickView, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.emptyRootView = Utils.findRequiredViewAsType(source, R.id.emptyRootView, "field 'emptyRootView'", LinearLayout.class);
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'mExpandableListView'", ExpandableListView.class);
    target.chagneShopcar = Utils.findRequiredViewAsType(source, R.id.update_shopcar, "field 'chagneShopcar'", CheckBox.class);
    target.mTvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'mTvAllMoney'", TextView.class);
    target.mTvAllPoint = Utils.findRequiredViewAsType(source, R.id.tv_all_point, "field 'mTvAllPoint'", TextView.class);
    target.calculateGroup = Utils.findRequiredViewAsType(source, R.id.ll_calculate_group, "field 'calculateGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'mBtnBuy' and method 'onClickView'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_settlement, "field 'mBtnBuy'", Button.class);
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.gotoLoginView = Utils.findRequiredViewAsType(source, R.id.gotoLoginView, "field 'gotoLoginView'", RelativeLayout.class);
    target.shopcarRootview = Utils.findRequiredViewAsType(source, R.id.shopcar_rootview, "field 'shopcarRootview'", LinearLayout.class);
    target.gotoLigin = Utils.findRequiredViewAsType(source, R.id.gotoLigin, "field 'gotoLigin'", LinearLayout.class);
    target.emptyTipMsg = Utils.findRequiredViewAsType(source, R.id.empty_tip_msg, "field 'emptyTipMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopcarActivity target = this.target;
    // The target is cleared right after this check, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSelectAll = null;
    target.emptyRootView = null;
    target.mExpandableListView = null;
    target.chagneShopcar = null;
    target.mTvAllMoney = null;
    target.mTvAllPoint = null;
    target.calculateGroup = null;
    target.mBtnBuy = null;
    target.gotoLoginView = null;
    target.shopcarRootview = null;
    target.gotoLigin = null;
    target.emptyTipMsg = null;

    // Removing the listeners drops the activity reference held by the anonymous listener classes.
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
  }
}
