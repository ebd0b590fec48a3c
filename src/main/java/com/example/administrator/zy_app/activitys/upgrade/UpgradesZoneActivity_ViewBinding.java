/*
 * Binds UpgradesZoneActivity's frame layout field and sends clicks on the back view to
 * onClickView. The back view fills no field and is kept only so unbind can remove its listener.
 * The one-argument constructor searches the activity window's decor view, and unbind works once
 * before it throws IllegalStateException.
 */
package com.example.administrator.zy_app.activitys.upgrade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class UpgradesZoneActivity_ViewBinding implements Unbinder {
  private UpgradesZoneActivity target;

  private View view2131297627;

  @UiThread
  public UpgradesZoneActivity_ViewBinding(UpgradesZoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradesZoneActivity_ViewBinding(final UpgradesZoneActivity target, View source) {
    this.target = target;

    View view;
    target.framLayout = Utils.findRequiredViewAsType(source, R.id.fragment_whole_frameLayout, "field 'framLayout'", FrameLayout.class);
    // The description names only the method, since no field receives this view; it appears in the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.upgrade_zone_back, "method 'onClickView'");
    view2131297627 = view;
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
    UpgradesZoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.framLayout = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view2131297627.setOnClickListener(null);
    view2131297627 = null;
  }
}
