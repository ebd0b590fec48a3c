/*
 * Connects the activity's layout views to its bound fields and sends clicks on the back and
 * publish views to onClickView. The one-argument constructor uses the activity's decor view as the
 * root to search; unbind() reverses everything and may run only once.
 */
package com.example.administrator.zy_app.activitys.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.flowtaglayout.FlowTagLayout;

public class PublishEvaluationActivity_ViewBinding implements Unbinder {
  private PublishEvaluationActivity target;

  /**
   * Kept so unbind() can remove the click listeners it set.
   */
  private View evaluationBackView;

  private View evaluationPublishView;

  @UiThread
  public PublishEvaluationActivity_ViewBinding(PublishEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishEvaluationActivity_ViewBinding(final PublishEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.publish_evaluation_back, "field 'evaluation_back' and method 'onClickView'");
    target.evaluation_back = Utils.castView(view, R.id.publish_evaluation_back, "field 'evaluation_back'", ImageView.class);
    evaluationBackView = view;
    // DebouncingOnClickListener ignores a click arriving immediately after another, so a quick
    // double tap on publish triggers it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_evaluation_publish, "field 'evaluation_publish' and method 'onClickView'");
    target.evaluation_publish = Utils.castView(view, R.id.publish_evaluation_publish, "field 'evaluation_publish'", TextView.class);
    evaluationPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.evaluation_rg = Utils.findRequiredViewAsType(source, R.id.publish_evaluation_rg, "field 'evaluation_rg'", RadioGroup.class);
    target.good_rb = Utils.findRequiredViewAsType(source, R.id.publish_evaluation_good_rb, "field 'good_rb'", RadioButton.class);
    target.middle_rb = Utils.findRequiredViewAsType(source, R.id.publish_evaluation_middle_rb, "field 'middle_rb'", RadioButton.class);
    target.bad_rb = Utils.findRequiredViewAsType(source, R.id.publish_evaluation_bad_rb, "field 'bad_rb'", RadioButton.class);
    target.evaluation_edit = Utils.findRequiredViewAsType(source, R.id.publish_evaluation_edit, "field 'evaluation_edit'", EditText.class);
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.publish_evaluation_img_flowtaglayout, "field 'flowTagLayout'", FlowTagLayout.class);
    target.ratingBar_describe = Utils.findRequiredViewAsType(source, R.id.publish_evaluation_ratingBar_describe, "field 'ratingBar_describe'", RatingBar.class);
    target.describe_tv = Utils.findRequiredViewAsType(source, R.id.publish_evaluation_describe_tv, "field 'describe_tv'", TextView.class);
    target.ratingBar_service = Utils.findRequiredViewAsType(source, R.id.publish_evaluation_ratingBar_service, "field 'ratingBar_service'", RatingBar.class);
    target.service_tv = Utils.findRequiredViewAsType(source, R.id.publish_evaluation_service_tv, "field 'service_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishEvaluationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evaluation_back = null;
    target.evaluation_publish = null;
    target.evaluation_rg = null;
    target.good_rb = null;
    target.middle_rb = null;
    target.bad_rb = null;
    target.evaluation_edit = null;
    target.flowTagLayout = null;
    target.ratingBar_describe = null;
    target.describe_tv = null;
    target.ratingBar_service = null;
    target.service_tv = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    evaluationBackView.setOnClickListener(null);
    evaluationBackView = null;
    evaluationPublishView.setOnClickListener(null);
    evaluationPublishView = null;
  }
}
