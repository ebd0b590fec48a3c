/*
 * Binds UpgradeWholeFragment's seven view fields under a given root view and sends clicks on the
 * overall, sales, price and store tabs to onClickView. Each clickable tab is also kept in its own
 * field so unbind can remove its listener. unbind clears the fragment's fields and the four
 * listeners; a second call throws IllegalStateException. Only a constructor with an explicit
 * source view exists, so the caller passes the inflated layout to search.
 */
package com.example.administrator.zy_app.activitys.upgrade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class UpgradeWholeFragment_ViewBinding implements Unbinder {
  private UpgradeWholeFragment target;

  /**
   * These four fields keep the clickable tab views only so unbind can detach their listeners.
   */
  private View view2131296613;

  private View view2131296611;

  private View view2131296608;

  private View view2131296612;

  @UiThread
  public UpgradeWholeFragment_ViewBinding(final UpgradeWholeFragment target, View source) {
    this.target = target;

    View view;
    target.wholeFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_whole_frameLayout, "field 'wholeFrameLayout'", FrameLayout.class);
    // Throws if the id is not under source; the string names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.fragment_whole_zonghe, "field 'wholeZonghe' and method 'onClickView'");
    target.wholeZonghe = Utils.castView(view, R.id.fragment_whole_zonghe, "field 'wholeZonghe'", TextView.class);
    view2131296613 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap gives one onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_whole_saleNum, "field 'wholeSaleNum' and method 'onClickView'");
    target.wholeSaleNum = Utils.castView(view, R.id.fragment_whole_saleNum, "field 'wholeSaleNum'", TextView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The listener sits on the price LinearLayout, so onClickView sees fragment_whole_price, not
    // the icon or text id.
    view = Utils.findRequiredView(source, R.id.fragment_whole_price, "field 'wholeprice' and method 'onClickView'");
    target.wholeprice = Utils.castView(view, R.id.fragment_whole_price, "field 'wholeprice'", LinearLayout.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The icon and text inside the price tab get no listener; setPriceStatue changes them.
    target.wholepriceImg = Utils.findRequiredViewAsType(source, R.id.fragment_whole_price_icon, "field 'wholepriceImg'", ImageView.class);
    target.wholepriceText = Utils.findRequiredViewAsType(source, R.id.fragment_whole_price_text, "field 'wholepriceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_whole_store, "field 'wholeStore' and method 'onClickView'");
    target.wholeStore = Utils.castView(view, R.id.fragment_whole_store, "field 'wholeStore'", TextView.class);
    view2131296612 = view;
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
    UpgradeWholeFragment target = this.target;
    // target is nulled just below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wholeFrameLayout = null;
    target.wholeZonghe = null;
    target.wholeSaleNum = null;
    target.wholeprice = null;
    target.wholepriceImg = null;
    target.wholepriceText = null;
    target.wholeStore = null;

    // Removing listeners drops the anonymous listeners' references to the fragment.
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
