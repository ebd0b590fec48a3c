/*
 * Connects AdvertiseInfoActivity to its layout. The constructor looks up the title text and the
 * web container by id and stores them in the activity's fields, then wires the back control so
 * taps reach onClickView. unbind reverses all of it.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class AdvertiseInfoActivity_ViewBinding implements Unbinder {
  private AdvertiseInfoActivity target;

  private View viewAdBack;

  @UiThread
  public AdvertiseInfoActivity_ViewBinding(AdvertiseInfoActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertiseInfoActivity_ViewBinding(final AdvertiseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.adName = Utils.findRequiredViewAsType(source, R.id.ad_name, "field 'adName'", TextView.class);
    target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", LinearLayout.class);
    // Throws if the id is absent from the layout; the quoted text names the member in that error
    // message.
    view = Utils.findRequiredView(source, R.id.ad_back, "method 'onClickView'");
    viewAdBack = view;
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
    AdvertiseInfoActivity target = this.target;
    // A second unbind fails here instead of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adName = null;
    target.rootview = null;

    viewAdBack.setOnClickListener(null);
    viewAdBack = null;
  }
}
