/*
 * Ties a ShopStoreGoodsFragment's recyclerView field to the view with id
 * fragment_shop_store_recyclerview inside a root view, and clears it again on unbind. The
 * constructor must run before unbind, and unbind works only once.
 */
package com.example.administrator.zy_app.activitys.market.shopstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class ShopStoreGoodsFragment_ViewBinding implements Unbinder {
  private ShopStoreGoodsFragment target;

  @UiThread
  public ShopStoreGoodsFragment_ViewBinding(ShopStoreGoodsFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists under source or if it is not a ComRecyclerView; the
    // string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_store_recyclerview, "field 'recyclerView'", ComRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopStoreGoodsFragment target = this.target;
    // A second unbind lands here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
