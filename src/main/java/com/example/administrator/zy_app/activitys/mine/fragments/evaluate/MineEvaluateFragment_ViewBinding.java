/*
 * Connects MineEvaluateFragment to its layout: the constructor finds both annotated views in
 * source by id and assigns them to the fragment's fields, and unbind clears those fields again.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.evaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class MineEvaluateFragment_ViewBinding implements Unbinder {
  private MineEvaluateFragment target;

  @UiThread
  public MineEvaluateFragment_ViewBinding(MineEvaluateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.evaluate_recyclerview, "field 'recyclerView'", ComRecyclerView.class);
    target.order_empty_rootview = Utils.findRequiredViewAsType(source, R.id.order_empty_rootview, "field 'order_empty_rootview'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEvaluateFragment target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.order_empty_rootview = null;
  }
}
