/*
 * Binds RedPacketWithdrawFrag's xrv field to the XRecyclerView with id xrv inside the given source
 * view and clears it on unbind. With no one-argument constructor, the caller must pass the
 * fragment's inflated root as source; a second unbind throws.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;

public class RedPacketWithdrawFrag_ViewBinding implements Unbinder {
  private RedPacketWithdrawFrag target;

  @UiThread
  public RedPacketWithdrawFrag_ViewBinding(final RedPacketWithdrawFrag target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketWithdrawFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
  }
}
