/*
 * Binds and clears the fragment's recycler view field: the constructor looks up
 * search_result_goods_recyclerview in the source view as a ComRecyclerView, and unbind nulls that
 * field and the target, so a second unbind throws IllegalStateException.
 */
package com.example.administrator.zy_app.activitys.search.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class SearchGoodsFragment_ViewBinding implements Unbinder {
  private SearchGoodsFragment target;

  @UiThread
  public SearchGoodsFragment_ViewBinding(SearchGoodsFragment target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view has another type, and the quoted field
    // name is used in that error.
    target.search_result_goods_recyclerview = Utils.findRequiredViewAsType(source, R.id.search_result_goods_recyclerview, "field 'search_result_goods_recyclerview'", ComRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_result_goods_recyclerview = null;
  }
}
