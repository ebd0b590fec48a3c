/*
 * Binds the refund screen's four views into the fields of ApplyRefundActivity and routes clicks on
 * the back and publish views to onClickView. unbind reverses this. The two clickable views are
 * also kept in private fields so their listeners can be detached after the activity's fields are
 * nulled. The reason and amount views take no clicks and are bound by type only.
 */
package com.example.administrator.zy_app.activitys.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  private View viewApplyRefundBack;

  private View viewPublishEvaluationPublish;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // The decor view is the lookup root, so all four ids must exist in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // Found first and then cast, because this view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.apply_refund_back, "field 'apply_refund_back' and method 'onClickView'");
    target.apply_refund_back = Utils.castView(view, R.id.apply_refund_back, "field 'apply_refund_back'", ImageView.class);
    viewApplyRefundBack = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled, which keeps a double tap on publish from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_evaluation_publish, "field 'publish_evaluation_publish' and method 'onClickView'");
    target.publish_evaluation_publish = Utils.castView(view, R.id.publish_evaluation_publish, "field 'publish_evaluation_publish'", TextView.class);
    viewPublishEvaluationPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.publish_evaluation_reason = Utils.findRequiredViewAsType(source, R.id.publish_evaluation_reason, "field 'publish_evaluation_reason'", EditText.class);
    target.publish_evaluation_money = Utils.findRequiredViewAsType(source, R.id.publish_evaluation_money, "field 'publish_evaluation_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // target is cleared next, so this check makes a second unbind fail instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_refund_back = null;
    target.publish_evaluation_publish = null;
    target.publish_evaluation_reason = null;
    target.publish_evaluation_money = null;

    // The listener is removed through the stored reference, because the activity field pointing to
    // the same view was nulled above.
    viewApplyRefundBack.setOnClickListener(null);
    viewApplyRefundBack = null;
    viewPublishEvaluationPublish.setOnClickListener(null);
    viewPublishEvaluationPublish = null;
  }
}
