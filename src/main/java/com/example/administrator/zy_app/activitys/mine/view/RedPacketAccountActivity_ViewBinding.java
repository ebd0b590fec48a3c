/*
 * Binds RedPacketAccountActivity's amount text, tab layout and view pager under the source view,
 * and routes debounced clicks on the back icon to onClick. The back icon is not stored on the
 * activity; it is kept only here so unbind can detach its listener. unbind clears the three fields
 * and throws if called a second time.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class RedPacketAccountActivity_ViewBinding implements Unbinder {
  private RedPacketAccountActivity target;

  /**
   * The back icon, held only so unbind can remove its click listener.
   */
  private View view2131296720;

  @UiThread
  public RedPacketAccountActivity_ViewBinding(RedPacketAccountActivity target) {
    // Searches the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketAccountActivity_ViewBinding(final RedPacketAccountActivity target, View source) {
    this.target = target;

    View view;
    target.my_wallet_money = Utils.findRequiredViewAsType(source, R.id.my_wallet_money, "field 'my_wallet_money'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketAccountActivity target = this.target;
    // The first unbind nulls target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_wallet_money = null;
    target.tab_layout = null;
    target.viewPager = null;

    view2131296720.setOnClickListener(null);
    view2131296720 = null;
  }
}
