/*
 * Binds the xrv field of RedPacketBonusFrag to the R.id.xrv view inside the given root view, and
 * clears it again on unbind; the lookup fails if the layout has no such view of type
 * XRecyclerView.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;

public class RedPacketBonusFrag_ViewBinding implements Unbinder {
  private RedPacketBonusFrag target;

  @UiThread
  public RedPacketBonusFrag_ViewBinding(RedPacketBonusFrag target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketBonusFrag target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of silently
    // running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
  }
}
