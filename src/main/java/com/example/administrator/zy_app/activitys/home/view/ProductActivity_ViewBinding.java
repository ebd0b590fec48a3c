/*
 * Connects ProductActivity to its layout with ButterKnife. The constructor looks up each view by
 * id, stores it in the activity's fields, and attaches one debounced listener to each of the two
 * clickable views. unbind() undoes this: it nulls the activity's fields, detaches both listeners,
 * and drops the target so that a second call fails.
 */
package com.example.administrator.zy_app.activitys.home.view;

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

/**
 * Binds ProductActivity's fields and its click handler to the views in its layout.
 */
public class ProductActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the binding as cleared.
   */
  private ProductActivity target;

  /**
   * The clickable views are kept here so that unbind() can remove their listeners.
   */
  private View viewEditQuery;
  private View viewSearchBack;

  @UiThread
  public ProductActivity_ViewBinding(ProductActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view has another type. The quoted
    // text appears only in that error message.
    target.search_edit_group = Utils.findRequiredViewAsType(source, R.id.search_edit_group, "field 'search_edit_group'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_back, "field 'back' and method 'onClickView'");
    target.back = Utils.castView(view, R.id.search_back, "field 'back'", ImageView.class);
    viewSearchBack = view;
    // The debouncing listener drops a second click that comes before the first one is reset, so a
    // double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onClickView, which has to tell them apart by the
        // view's id.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_query, "field 'searchEdit' and method 'onClickView'");
    target.searchEdit = Utils.castView(view, R.id.edit_query, "field 'searchEdit'", TextView.class);
    viewEditQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.framLayout = Utils.findRequiredViewAsType(source, R.id.fragment_whole_frameLayout, "field 'framLayout'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductActivity target = this.target;
    // A second unbind() fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_edit_group = null;
    target.back = null;
    target.searchEdit = null;
    target.framLayout = null;
    target.tvTitle = null;
    target.llSearch = null;

    // Detaching the listeners ensures these views no longer hold callbacks that point at the
    // activity.
    viewEditQuery.setOnClickListener(null);
    viewEditQuery = null;
    viewSearchBack.setOnClickListener(null);
    viewSearchBack = null;
  }
}
