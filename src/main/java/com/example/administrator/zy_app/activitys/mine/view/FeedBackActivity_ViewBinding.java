/*
 * Wires FeedBackActivity's fields to the views with matching ids and routes clicks on the back
 * icon and the submit button to onViewClicked. unbind nulls those fields and detaches both click
 * listeners, so it can run only once per binding.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View viewFeedbackBack;

  private View viewBtnSubmitFeedback;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // With no source view given, lookups start at the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.feedback_back, "field 'back_feedback' and method 'onViewClicked'");
    target.back_feedback = Utils.castView(view, R.id.feedback_back, "field 'back_feedback'", ImageView.class);
    viewFeedbackBack = view;
    // The debouncing listener drops clicks that arrive too close together before forwarding to
    // onViewClicked, so one tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_feedback, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit_feedback, "field 'btn_submit'", Button.class);
    viewBtnSubmitFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content_feedback, "field 'edit_content'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone_feedback, "field 'edit_phone'", EditText.class);
    target.tv_content_count = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tv_content_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_feedback = null;
    target.btn_submit = null;
    target.edit_content = null;
    target.edit_phone = null;
    target.tv_content_count = null;

    viewFeedbackBack.setOnClickListener(null);
    viewFeedbackBack = null;
    viewBtnSubmitFeedback.setOnClickListener(null);
    viewBtnSubmitFeedback = null;
  }
}
