/*
 * Fills the fragment's two @BindView fields by looking up their ids in the given view. The lookup
 * fails with an error naming the field if a view is missing or has the wrong type. unbind nulls
 * both fields and the target reference.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.sendgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class MineSendGoodsFragment_ViewBinding implements Unbinder {
  private MineSendGoodsFragment target;

  @UiThread
  public MineSendGoodsFragment_ViewBinding(MineSendGoodsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sendgoods_recyclerview, "field 'recyclerView'", ComRecyclerView.class);
    target.order_empty_rootview = Utils.findRequiredViewAsType(source, R.id.order_empty_rootview, "field 'order_empty_rootview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSendGoodsFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.order_empty_rootview = null;
  }
}
