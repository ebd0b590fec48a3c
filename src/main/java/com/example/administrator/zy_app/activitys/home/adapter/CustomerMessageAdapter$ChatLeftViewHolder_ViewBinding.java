/*
 * Connects and disconnects the two text views of a left-side chat holder. The constructor looks up
 * the time and message views in the row by id and assigns them to the holder's fields, and unbind
 * clears them again. A view that is missing or of the wrong type makes the constructor throw,
 * naming the field.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

/**
 * 左侧ViewHolder的控件绑定
 */

public class CustomerMessageAdapter$ChatLeftViewHolder_ViewBinding implements Unbinder {
  private CustomerMessageAdapter.ChatLeftViewHolder target;

  @UiThread
  public CustomerMessageAdapter$ChatLeftViewHolder_ViewBinding(CustomerMessageAdapter.ChatLeftViewHolder target,
      View source) {
    this.target = target;

    target.mTvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'mTvLeftTime'", TextView.class);
    target.mTvMsgLeft = Utils.findRequiredViewAsType(source, R.id.tv_msg_left, "field 'mTvMsgLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerMessageAdapter.ChatLeftViewHolder target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeftTime = null;
    target.mTvMsgLeft = null;
  }
}
