/*
 * Connects MinePointDetailActivity's fields and click handler to views in its layout. The
 * constructor looks up each required view under the source view, which by default is the window's
 * decor view, and casts it into the matching activity field. It then attaches debouncing click
 * listeners that forward taps on the back and explain images to onClickView. unbind undoes this
 * once: it clears the fields and listeners, and a second call throws.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class MinePointDetailActivity_ViewBinding implements Unbinder {
  private MinePointDetailActivity target;

  /**
   * Held so unbind can detach the back image's click listener.
   */
  private View view2131296922;

  /**
   * Held so unbind can detach the explain image's click listener.
   */
  private View view2131296925;

  @UiThread
  public MinePointDetailActivity_ViewBinding(MinePointDetailActivity target) {
    // Searches the whole window decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePointDetailActivity_ViewBinding(final MinePointDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is not found under source.
    view = Utils.findRequiredView(source, R.id.mine_point_detail_back, "field 'detailBack' and method 'onClickView'");
    target.detailBack = Utils.castView(view, R.id.mine_point_detail_back, "field 'detailBack'", ImageView.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_point_explain, "field 'pointExplain' and method 'onClickView'");
    target.pointExplain = Utils.castView(view, R.id.mine_point_explain, "field 'pointExplain'", ImageView.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The list has no click binding, so unbind only needs to null its field.
    target.detailRecyclerview = Utils.findRequiredViewAsType(source, R.id.mine_point_detail_recyclerview, "field 'detailRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePointDetailActivity target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailBack = null;
    target.pointExplain = null;
    target.detailRecyclerview = null;

    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
  }
}
