/*
 * Links MarketActivity's annotated fields and its click handler to views found under a given root.
 * Construction looks up the radio group, the frame layout and two clickable views through Utils,
 * and a required view that cannot be found makes that lookup fail. Both clicks are routed to
 * onClickView through debouncing listeners. unbind reverses this once: it clears the fields and
 * listeners, and a second call throws.
 */
package com.example.administrator.zy_app.activitys.market.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class MarketActivity_ViewBinding implements Unbinder {
  private MarketActivity target;

  /**
   * Kept so unbind can remove the listener from the invite_code view.
   */
  private View view2131296714;

  /**
   * Kept so unbind can remove the listener from the edit_query view.
   */
  private View view2131296538;

  @UiThread
  public MarketActivity_ViewBinding(MarketActivity target) {
    // With no root given, the search runs over the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketActivity_ViewBinding(final MarketActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.item_radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.invite_code, "method 'onClickView'");
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_query, "method 'onClickView'");
    view2131296538 = view;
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
    MarketActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.framelayout = null;

    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
  }
}
