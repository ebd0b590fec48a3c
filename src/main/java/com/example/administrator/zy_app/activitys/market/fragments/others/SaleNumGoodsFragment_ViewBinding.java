/*
 * Connects SaleNumGoodsFragment's recycler view field to the view with that ID under the given
 * root view, and clears it on unbind.
 */
package com.example.administrator.zy_app.activitys.market.fragments.others;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class SaleNumGoodsFragment_ViewBinding implements Unbinder {
  private SaleNumGoodsFragment target;

  /**
   * Must run on the UI thread. The root view must already contain the recycler view, or the lookup
   * below throws.
   */
  @UiThread
  public SaleNumGoodsFragment_ViewBinding(SaleNumGoodsFragment target, View source) {
    this.target = target;

    // Finds the view in source and casts it to ComRecyclerView; the quoted field name appears in
    // the error if the view is absent or of another type.
    target.search_result_goods_recyclerview = Utils.findRequiredViewAsType(source, R.id.search_result_goods_recyclerview, "field 'search_result_goods_recyclerview'", ComRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleNumGoodsFragment target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_result_goods_recyclerview = null;
  }
}
