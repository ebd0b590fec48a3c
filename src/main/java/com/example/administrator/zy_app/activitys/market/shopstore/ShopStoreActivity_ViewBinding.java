/*
 * Connects ShopStoreActivity's bound fields and its click handler to views in the layout, and
 * undoes that link in unbind. The constructor looks up each id in source and assigns the view to
 * the matching activity field. The search, back and favorites views also get a debouncing click
 * listener that forwards to onClickView. Those three views are kept here so unbind can detach
 * their listeners. unbind clears the activity fields and can run once; a second call throws.
 */
package com.example.administrator.zy_app.activitys.market.shopstore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.weigth.NoScrollViewPager;

public class ShopStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ShopStoreActivity target;

  /**
   * The three clickable views are held only so unbind can remove their listeners.
   */
  private View favoritesClickView;
  private View cancelClickView;
  private View searchClickView;

  @UiThread
  public ShopStoreActivity_ViewBinding(ShopStoreActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopStoreActivity_ViewBinding(final ShopStoreActivity target, View source) {
    this.target = target;

    // Butterknife's required lookups fail with an exception naming the field when the id is absent
    // or the view has another type.
    target.storeFocusOn = Utils.findRequiredViewAsType(source, R.id.shop_store_focus_on, "field 'storeFocusOn'", CheckBox.class);
    View view;
    // Clickable views are found untyped first, so the same View can be both cast into the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.shop_store_favorites, "field 'storeFavorites' and method 'onClickView'");
    target.storeFavorites = Utils.castView(view, R.id.shop_store_favorites, "field 'storeFavorites'", CheckBox.class);
    favoritesClickView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs a queued re-enable, so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_store_cancel, "field 'storeCancel' and method 'onClickView'");
    target.storeCancel = Utils.castView(view, R.id.shop_store_cancel, "field 'storeCancel'", ImageView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.shop_store_title_group = Utils.findRequiredViewAsType(source, R.id.shop_store_title_group, "field 'shop_store_title_group'", LinearLayout.class);
    target.shop_store_fans_num = Utils.findRequiredViewAsType(source, R.id.shop_store_fans_num, "field 'shop_store_fans_num'", TextView.class);
    target.shop_store_title = Utils.findRequiredViewAsType(source, R.id.shop_store_title, "field 'shop_store_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_store_search, "field 'storeSearch' and method 'onClickView'");
    target.storeSearch = Utils.castView(view, R.id.shop_store_search, "field 'storeSearch'", ImageView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.classifyTab = Utils.findRequiredViewAsType(source, R.id.shop_store_goods_classify_tablayout, "field 'classifyTab'", TabLayout.class);
    target.goodsViewpager = Utils.findRequiredViewAsType(source, R.id.shop_store_goods_viewpager, "field 'goodsViewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.storeFocusOn = null;
    target.storeFavorites = null;
    target.storeCancel = null;
    target.shop_store_title_group = null;
    target.shop_store_fans_num = null;
    target.shop_store_title = null;
    target.storeSearch = null;
    target.classifyTab = null;
    target.goodsViewpager = null;

    // Detaching the listeners drops the references their anonymous classes hold to the activity.
    favoritesClickView.setOnClickListener(null);
    favoritesClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
