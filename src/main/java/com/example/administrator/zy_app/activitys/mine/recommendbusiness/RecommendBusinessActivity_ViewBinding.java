/*
 * Connects RecommendBusinessActivity to its layout. It looks up the recycler view and routes both
 * the back and the add button to onClickView through debouncing click listeners. It keeps the two
 * button views so that unbind can detach their listeners and clear the activity's field.
 */
package com.example.administrator.zy_app.activitys.mine.recommendbusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class RecommendBusinessActivity_ViewBinding implements Unbinder {
  private RecommendBusinessActivity target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View view2131297189;

  private View view2131297188;

  @UiThread
  public RecommendBusinessActivity_ViewBinding(RecommendBusinessActivity target) {
    // With no root view given, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendBusinessActivity_ViewBinding(final RecommendBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is missing from the layout or the view has
    // the wrong type. The quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_business_recyclerview, "field 'recyclerView'", ComRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.recommend_business_back, "method 'onClickView'");
    view2131297189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_business_add, "method 'onClickView'");
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendBusinessActivity target = this.target;
    // Unbinding can happen only once; a second call reaches this throw because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listeners stops the buttons from keeping references to the activity after
    // unbinding.
    view2131297189.setOnClickListener(null);
    view2131297189 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
  }
}
