/*
 * Connects FavoritesGoodsFragment to its layout. It assigns the RecyclerView, the manager bar, the
 * select-all CheckBox and the delete TextView to the fragment's fields. The last two views also
 * get click listeners that forward to onClickView, which tells them apart by id. unbind nulls all
 * four fields, detaches both listeners, and throws if called twice.
 */
package com.example.administrator.zy_app.activitys.mine.favorites;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class FavoritesGoodsFragment_ViewBinding implements Unbinder {
  private FavoritesGoodsFragment target;

  /**
   * Both click views are held so that unbind can detach their listeners.
   */
  private View chooseAllView;

  private View deleteView;

  @UiThread
  public FavoritesGoodsFragment_ViewBinding(final FavoritesGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.favorites_goods_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.managerGroup = Utils.findRequiredViewAsType(source, R.id.mine_favorities_manager_group, "field 'managerGroup'", RelativeLayout.class);
    // findRequiredView and then castView let one lookup serve both the field and the click target.
    // The cast fails if the view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.mine_favorities_manager_chooseall, "field 'managerChooseAll' and method 'onClickView'");
    target.managerChooseAll = Utils.castView(view, R.id.mine_favorities_manager_chooseall, "field 'managerChooseAll'", CheckBox.class);
    chooseAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler, and the handler switches on the view id.
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_favorities_manager_delete, "field 'managerDelete' and method 'onClickView'");
    target.managerDelete = Utils.castView(view, R.id.mine_favorities_manager_delete, "field 'managerDelete'", TextView.class);
    deleteView = view;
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
    FavoritesGoodsFragment target = this.target;
    // target is nulled first, so a second call fails here and cleanup runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.managerGroup = null;
    target.managerChooseAll = null;
    target.managerDelete = null;

    // Listeners are removed before the references are dropped.
    chooseAllView.setOnClickListener(null);
    chooseAllView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
