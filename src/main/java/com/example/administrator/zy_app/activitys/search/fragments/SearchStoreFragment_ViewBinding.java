/*
 * Butter Knife binding for the fragment: the constructor finds the required recycler view in the
 * given layout and assigns it to the fragment's field. unbind nulls that field and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.example.administrator.zy_app.activitys.search.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class SearchStoreFragment_ViewBinding implements Unbinder {
  private SearchStoreFragment target;

  @UiThread
  public SearchStoreFragment_ViewBinding(SearchStoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or if the view is not a
    // ComRecyclerView.
    target.search_result_store_recyclerview = Utils.findRequiredViewAsType(source, R.id.search_result_store_recyclerview, "field 'search_result_store_recyclerview'", ComRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_result_store_recyclerview = null;
  }
}
