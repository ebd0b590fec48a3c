/*
 * Connects MineOrderActivity to its layout. It looks up the tab layout and the pager by id, writes
 * them into the activity's fields, and routes clicks on the back view to onClickView. unbind
 * reverses all of this and may be called only once per binding.
 */
package com.example.administrator.zy_app.activitys.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  private View mineOrderBackView;

  @UiThread
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineOrderActivity_ViewBinding(final MineOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is missing or the view has another
    // type.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.mine_order_tab_layout, "field 'tab_layout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mine_order_viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mine_order_back, "method 'onClickView'");
    mineOrderBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being dispatched.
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
    MineOrderActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    mineOrderBackView.setOnClickListener(null);
    mineOrderBackView = null;
  }
}
