/*
 * Connects RedPacketOrderActivity's tab_layout and viewPager fields to their views and routes
 * clicks on R.id.iv_back to the activity's onClick through ButterKnife's debouncing listener.
 * unbind reverses all of this and may only be called once.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class RedPacketOrderActivity_ViewBinding implements Unbinder {
  private RedPacketOrderActivity target;

  private View ivBackView;

  @UiThread
  public RedPacketOrderActivity_ViewBinding(RedPacketOrderActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketOrderActivity_ViewBinding(final RedPacketOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept so unbind can remove the click listener from the same view.
    ivBackView = view;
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
    RedPacketOrderActivity target = this.target;
    // Nulling target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewPager = null;

    // Removing the listener means a late click can no longer reach the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
