/*
 * Connects StoreActivity's list field to the R.id.store_recyclerview view and clears it on unbind.
 * The one-argument constructor searches the activity window's decor view. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.example.administrator.zy_app.activitys.store.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    // Throws if the id is not under source or the view is not a ComRecyclerView; the string names
    // the field in that error.
    target.storeRecyclerView = Utils.findRequiredViewAsType(source, R.id.store_recyclerview, "field 'storeRecyclerView'", ComRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeRecyclerView = null;
  }
}
