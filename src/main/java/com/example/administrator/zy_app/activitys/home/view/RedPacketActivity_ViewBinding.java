/*
 * Binds RedPacketActivity's view fields to views found by id under a root view and sends clicks on
 * iv_back to onClickView; unbind undoes both.
 */
package com.example.administrator.zy_app.activitys.home.view;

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

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  /**
   * Holds the iv_back view that received the click listener, so unbind can detach it; it stays
   * null when the layout has no iv_back.
   */
  private View view2131296720;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is looked up without the required check, matching its @Nullable field, and its
    // listener is attached only when the view is found.
    view = source.findViewById(R.id.iv_back);
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    if (view != null) {
      view2131296720 = view;
      // The debouncing listener filters rapid repeated clicks before calling onClickView.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClickView(clicked);
        }
      });
    }
    // The remaining views are required: a missing id or a view of the wrong type throws here,
    // naming the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.edit_query = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'edit_query'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ComRecyclerView.class);
    target.ll_switch_type = Utils.findRequiredViewAsType(source, R.id.ll_switch_type, "field 'll_switch_type'", LinearLayout.class);
    target.tv_zonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tv_zonghe'", TextView.class);
    target.tv_saleNum = Utils.findRequiredViewAsType(source, R.id.tv_saleNum, "field 'tv_saleNum'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_title = null;
    target.edit_query = null;
    target.tv_search = null;
    target.recyclerView = null;
    target.ll_switch_type = null;
    target.tv_zonghe = null;
    target.tv_saleNum = null;
    target.tv_price = null;
    target.iv_price = null;

    // Removes the back listener so the view no longer holds a reference into the activity.
    if (view2131296720 != null) {
      view2131296720.setOnClickListener(null);
      view2131296720 = null;
    }
  }
}
