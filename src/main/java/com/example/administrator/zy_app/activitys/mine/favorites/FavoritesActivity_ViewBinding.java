/*
 * Connects FavoritesActivity to its layout. It looks up the tab bar, the pager and the manage
 * CheckBox by id and assigns them to the activity's fields. It also wires a click on the back view
 * to onClickView. unbind reverses this: it nulls the fields, detaches the listener, and refuses a
 * second call.
 */
package com.example.administrator.zy_app.activitys.mine.favorites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class FavoritesActivity_ViewBinding implements Unbinder {
  private FavoritesActivity target;

  /**
   * Held so that unbind can remove the click listener it attached.
   */
  private View backView;

  @UiThread
  public FavoritesActivity_ViewBinding(FavoritesActivity target) {
    // With no root given, the window's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoritesActivity_ViewBinding(final FavoritesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different class. The
    // quoted text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_favorities_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mine_favorities_viewpager, "field 'viewPager'", ViewPager.class);
    target.favoritiesManager = Utils.findRequiredViewAsType(source, R.id.mine_favorities_manager, "field 'favoritiesManager'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mine_favorities_back, "method 'onClickView'");
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks before it forwards the click to the
    // activity's handler.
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
    FavoritesActivity target = this.target;
    // target is cleared before the fields, so a repeat unbind fails here instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.favoritiesManager = null;

    // The listener is detached before the reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
