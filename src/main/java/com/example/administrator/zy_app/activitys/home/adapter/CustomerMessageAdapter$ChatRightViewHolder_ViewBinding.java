/*
 * Connects and disconnects the two text views of a right-side chat holder. The constructor looks
 * up the time and message views in the row by id and assigns them to the holder's fields, and
 * unbind clears them again. A view that is missing or of the wrong type makes the constructor
 * throw, naming the field.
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
 * 右侧ViewHolder的控件绑定
 */

public class CustomerMessageAdapter$ChatRightViewHolder_ViewBinding implements Unbinder {
  private CustomerMessageAdapter.ChatRightViewHolder target;

  @UiThread
  public CustomerMessageAdapter$ChatRightViewHolder_ViewBinding(CustomerMessageAdapter.ChatRightViewHolder target,
      View source) {
    this.target = target;

    target.mTvRightTime = Utils.findRequiredViewAsType(source, R.id.tv_right_time, "field 'mTvRightTime'", TextView.class);
    target.mTvMsgRight = Utils.findRequiredViewAsType(source, R.id.tv_msg_right, "field 'mTvMsgRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerMessageAdapter.ChatRightViewHolder target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRightTime = null;
    target.mTvMsgRight = null;
  }
}
