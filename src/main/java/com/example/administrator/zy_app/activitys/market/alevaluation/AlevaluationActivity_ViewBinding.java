/*
 * Butter Knife view binding for AlevaluationActivity. The constructor finds the back button, the
 * filter radio group and the review list in the given root view and assigns them to the activity's
 * fields. It also wires the back button's click to onClickView. unbind reverses this once,
 * clearing those fields and the click listener.
 */
package com.example.administrator.zy_app.activitys.market.alevaluation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.weigth.WrapLayoutRadioGroup;

public class AlevaluationActivity_ViewBinding implements Unbinder {
  private AlevaluationActivity target;

  private View backView;

  @UiThread
  public AlevaluationActivity_ViewBinding(AlevaluationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlevaluationActivity_ViewBinding(final AlevaluationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goods_alevaluation_back, "field 'alevaluationBack' and method 'onClickView'");
    target.alevaluationBack = Utils.castView(view, R.id.goods_alevaluation_back, "field 'alevaluationBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores clicks that arrive too close together, so a quick double tap
    // calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.chooseWrapLayout = Utils.findRequiredViewAsType(source, R.id.goods_alevaluation_choose_wrapLayout, "field 'chooseWrapLayout'", WrapLayoutRadioGroup.class);
    target.alevaluationRecyclerview = Utils.findRequiredViewAsType(source, R.id.goods_alevaluation_recyclerview, "field 'alevaluationRecyclerview'", ComRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlevaluationActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alevaluationBack = null;
    target.chooseWrapLayout = null;
    target.alevaluationRecyclerview = null;

    // backView is kept only so that its click listener can be removed here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
