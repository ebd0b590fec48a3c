/*
 * ButterKnife binding for FavoritesStoreFragment: the constructor finds four required views in
 * source and stores them in the fragment's fields. It also routes clicks on the choose-all box and
 * the delete button to onClickView. unbind clears those fields and listeners, and calling it a
 * second time throws.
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

public class FavoritesStoreFragment_ViewBinding implements Unbinder {
  private FavoritesStoreFragment target;

  /**
   * Kept so unbind can remove the click listener from the choose-all box.
   */
  private View viewChooseAll;

  private View viewDelete;

  @UiThread
  public FavoritesStoreFragment_ViewBinding(final FavoritesStoreFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.favorites_stores_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.managerGroup = Utils.findRequiredViewAsType(source, R.id.mine_favorities_manager_group, "field 'managerGroup'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, so the view is fetched once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.mine_favorities_manager_chooseall, "field 'managerChooseAll' and method 'onClickView'");
    target.managerChooseAll = Utils.castView(view, R.id.mine_favorities_manager_chooseall, "field 'managerChooseAll'", CheckBox.class);
    viewChooseAll = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_favorities_manager_delete, "field 'managerDelete' and method 'onClickView'");
    target.managerDelete = Utils.castView(view, R.id.mine_favorities_manager_delete, "field 'managerDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoritesStoreFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.managerGroup = null;
    target.managerChooseAll = null;
    target.managerDelete = null;

    // Removing the listeners stops the views from calling back into the detached fragment.
    viewChooseAll.setOnClickListener(null);
    viewChooseAll = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
