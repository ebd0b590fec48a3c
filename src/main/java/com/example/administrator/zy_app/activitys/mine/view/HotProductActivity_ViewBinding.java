/*
 * Connects HotProductActivity's annotated fields to views in its layout and wires the back button.
 * The constructor finds each required view under the root, casts it and stores it on the activity,
 * and gives the back button a debouncing listener that forwards to onClickView. unbind reverses
 * all of this exactly once.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.ComRecyclerView;

public class HotProductActivity_ViewBinding implements Unbinder {
  private HotProductActivity target;

  /**
   * Keeps the back-button view so that unbind can remove its listener after the activity's fields
   * are nulled.
   */
  private View view2131296667;

  @UiThread
  public HotProductActivity_ViewBinding(HotProductActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotProductActivity_ViewBinding(final HotProductActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.hot_product_back, "field 'mHotProductBack' and method 'onClickView'");
    target.mHotProductBack = Utils.castView(view, R.id.hot_product_back, "field 'mHotProductBack'", ImageView.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mHotProductTitle = Utils.findRequiredViewAsType(source, R.id.hot_product_title, "field 'mHotProductTitle'", TextView.class);
    target.edit_query = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'edit_query'", EditText.class);
    target.hot_product_search = Utils.findRequiredViewAsType(source, R.id.hot_product_search, "field 'hot_product_search'", TextView.class);
    target.mHotProductRecyclerview = Utils.findRequiredViewAsType(source, R.id.hot_product_recyclerview, "field 'mHotProductRecyclerview'", ComRecyclerView.class);
    target.ll_switch_type = Utils.findRequiredViewAsType(source, R.id.ll_switch_type, "field 'll_switch_type'", LinearLayout.class);
    target.tv_zonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tv_zonghe'", TextView.class);
    target.tv_saleNum = Utils.findRequiredViewAsType(source, R.id.tv_saleNum, "field 'tv_saleNum'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotProductActivity target = this.target;
    // A second call throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotProductBack = null;
    target.mHotProductTitle = null;
    target.edit_query = null;
    target.hot_product_search = null;
    target.mHotProductRecyclerview = null;
    target.ll_switch_type = null;
    target.tv_zonghe = null;
    target.tv_saleNum = null;
    target.tv_price = null;
    target.iv_price = null;

    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
