/*
 * Binds the back button, title text and recycler view from the activity's layout to its fields and
 * sends back-button clicks to onClickView. unbind reverses this by nulling the fields and removing
 * the click listener.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class HotProduct2Activity_ViewBinding implements Unbinder {
  private HotProduct2Activity target;

  private View view2131296667;

  @UiThread
  public HotProduct2Activity_ViewBinding(HotProduct2Activity target) {
    // The window's decor view is used as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotProduct2Activity_ViewBinding(final HotProduct2Activity target, View source) {
    this.target = target;

    View view;
    // If the view is missing from the layout, the lookup throws, and the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.hot_product_back, "field 'mHotProductBack' and method 'onClickView'");
    target.mHotProductBack = Utils.castView(view, R.id.hot_product_back, "field 'mHotProductBack'", ImageView.class);
    // The back button is kept here so that unbind can detach its listener.
    view2131296667 = view;
    // The debouncing listener drops clicks that arrive right after one already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mHotProductTitle = Utils.findRequiredViewAsType(source, R.id.hot_product_title, "field 'mHotProductTitle'", TextView.class);
    target.mHotProductRecyclerview = Utils.findRequiredViewAsType(source, R.id.hot_product_recyclerview, "field 'mHotProductRecyclerview'", ComRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotProduct2Activity target = this.target;
    // A second call to unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotProductBack = null;
    target.mHotProductTitle = null;
    target.mHotProductRecyclerview = null;

    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
