/*
 * Connects WholeFragment's annotated fields to the views in its layout and routes clicks on the
 * four tabs to onClickView. The constructor looks up each view by id in the source view and
 * assigns it to the fragment. For the four clickable tabs it also keeps the view in a field and
 * installs a debouncing listener. unbind reverses this: it clears the fragment's view fields and
 * removes each listener, and it may be called only once.
 */
package com.example.administrator.zy_app.activitys.market.fragments.whole.view;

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

public class WholeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private WholeFragment target;

  /**
   * The tab views are kept only so that unbind can detach their click listeners.
   */
  private View view2131296613;

  private View view2131296611;

  private View view2131296608;

  private View view2131296612;

  @UiThread
  public WholeFragment_ViewBinding(final WholeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has a different type, and names the field in the message.
    target.wholeFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_whole_frameLayout, "field 'wholeFrameLayout'", FrameLayout.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    // For a clickable tab the view is found once, cast for the field and then given a listener, so
    // the field and the listener use the same view.
    view = Utils.findRequiredView(source, R.id.fragment_whole_zonghe, "field 'wholeZonghe' and method 'onClickView'");
    target.wholeZonghe = Utils.castView(view, R.id.fragment_whole_zonghe, "field 'wholeZonghe'", TextView.class);
    view2131296613 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, so fast taps cannot switch fragments twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_whole_saleNum, "field 'wholeSaleNum' and method 'onClickView'");
    target.wholeSaleNum = Utils.castView(view, R.id.fragment_whole_saleNum, "field 'wholeSaleNum'", TextView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_whole_price, "field 'wholeprice' and method 'onClickView'");
    target.wholeprice = Utils.castView(view, R.id.fragment_whole_price, "field 'wholeprice'", LinearLayout.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.wholepriceImg = Utils.findRequiredViewAsType(source, R.id.fragment_whole_price_icon, "field 'wholepriceImg'", ImageView.class);
    target.wholepriceText = Utils.findRequiredViewAsType(source, R.id.fragment_whole_price_text, "field 'wholepriceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_whole_store, "field 'wholeStore' and method 'onClickView'");
    target.wholeStore = Utils.castView(view, R.id.fragment_whole_store, "field 'wholeStore'", TextView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeFragment target = this.target;
    // A second unbind call throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to its views.
    target.wholeFrameLayout = null;
    target.llChoose = null;
    target.wholeZonghe = null;
    target.wholeSaleNum = null;
    target.wholeprice = null;
    target.wholepriceImg = null;
    target.wholepriceText = null;
    target.wholeStore = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener objects.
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
