/*
 * Connects the fragment's two @BindView fields to views found in the inflated layout, and clears
 * them again. The constructor fails if either id is missing or has the wrong type; unbind nulls
 * both fields and throws if it is called a second time.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class MineGoodsFragment_ViewBinding implements Unbinder {
  private MineGoodsFragment target;

  @UiThread
  public MineGoodsFragment_ViewBinding(MineGoodsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mine_goods_recyclerview, "field 'recyclerView'", ComRecyclerView.class);
    target.order_empty_rootview = Utils.findRequiredViewAsType(source, R.id.order_empty_rootview, "field 'order_empty_rootview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineGoodsFragment target = this.target;
    // target is set to null on the first unbind, so a second call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.order_empty_rootview = null;
  }
}
