/*
 * Wires FeedBackSuccessActivity's back icon and close button to their fields and routes clicks on
 * both to onViewClicked. unbind clears the fields and listeners and throws if it is called a
 * second time.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class FeedBackSuccessActivity_ViewBinding implements Unbinder {
  private FeedBackSuccessActivity target;

  private View viewFeedbackSuccessBack;

  private View viewBtnCloseFeedbackSuccess;

  @UiThread
  public FeedBackSuccessActivity_ViewBinding(FeedBackSuccessActivity target) {
    // Lookups start at the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackSuccessActivity_ViewBinding(final FeedBackSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.feedback_success_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.feedback_success_back, "field 'back'", ImageView.class);
    viewFeedbackSuccessBack = view;
    // The debouncing listener drops clicks that arrive too close together, so a quick double tap
    // does not open SettingActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_feedbacksuccess, "field 'btn_close' and method 'onViewClicked'");
    target.btn_close = Utils.castView(view, R.id.btn_close_feedbacksuccess, "field 'btn_close'", Button.class);
    viewBtnCloseFeedbackSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackSuccessActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.btn_close = null;

    viewFeedbackSuccessBack.setOnClickListener(null);
    viewFeedbackSuccessBack = null;
    viewBtnCloseFeedbackSuccess.setOnClickListener(null);
    viewBtnCloseFeedbackSuccess = null;
  }
}
