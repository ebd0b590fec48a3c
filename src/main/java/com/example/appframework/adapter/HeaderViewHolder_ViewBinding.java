/*
 * Binds and unbinds the single headerViewRoot field of a HeaderViewHolder: construction finds a
 * required LinearLayout by id and fails if it is absent, and unbind sets the field back to null.
 */
package com.example.appframework.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.appframework.R;

public class HeaderViewHolder_ViewBinding implements Unbinder {
  private HeaderViewHolder target;

  @UiThread
  public HeaderViewHolder_ViewBinding(HeaderViewHolder target, View source) {
    this.target = target;

    target.headerViewRoot = Utils.findRequiredViewAsType(source, R.id.header_view_root, "field 'headerViewRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderViewHolder target = this.target;
    // Only one unbind is allowed per binding; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerViewRoot = null;
  }
}
