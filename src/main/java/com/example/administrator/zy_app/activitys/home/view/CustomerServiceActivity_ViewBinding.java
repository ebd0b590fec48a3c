/*
 * Connects CustomerServiceActivity to its layout. The constructor fills the back, title, list and
 * input fields by id and sends back taps to onClickView, and unbind clears those fields and the
 * back listener. Only the back control gets a listener here; the input field's send action is
 * registered by the activity in initViews.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  /**
   * Kept only so unbind can detach the back listener.
   */
  private View viewBack;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the back field and its click handler; castView throws if the view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.customer_service_leave_messages_back, "field 'back' and method 'onClickView'");
    target.back = Utils.castView(view, R.id.customer_service_leave_messages_back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.customer_service_leave_messages_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.customer_service_leave_messages_list, "field 'recyclerView'", RecyclerView.class);
    // This lookup must succeed before initViews, which registers the editor action on messagesEt.
    target.messagesEt = Utils.findRequiredViewAsType(source, R.id.customer_service_leave_messages_et, "field 'messagesEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // Guards against a second unbind after the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.messagesEt = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
