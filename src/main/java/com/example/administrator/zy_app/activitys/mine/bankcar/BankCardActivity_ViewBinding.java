/*
 * Connects BankCardActivity's back button, add button and card RecyclerView to views under a root
 * view, sending taps on the two buttons to onClickView. Lookups fail at bind time if an id is
 * missing or has the wrong widget type. Both clickable views are kept so unbind can remove their
 * listeners, and unbind nulls the activity's fields. A second unbind throws because the target
 * reference is already cleared.
 */
package com.example.administrator.zy_app.activitys.mine.bankcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View view2131296955;

  private View view2131296956;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Searches the activity window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_bankcard_back, "field 'myBaankBack' and method 'onClickView'");
    target.myBaankBack = Utils.castView(view, R.id.my_bankcard_back, "field 'myBaankBack'", ImageView.class);
    view2131296956 = view;
    // Debounced so a fast double tap on back or add is delivered to onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_bankcard_add, "field 'addBaankCard' and method 'onClickView'");
    target.addBaankCard = Utils.castView(view, R.id.my_bankcard_add, "field 'addBaankCard'", ImageView.class);
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The RecyclerView has no click binding here; item taps come through the adapter listeners
    // instead.
    target.bandcardRecyclerview = Utils.findRequiredViewAsType(source, R.id.my_bandcard_recyclerview, "field 'bandcardRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // Detects a repeated unbind; the target is cleared first so later calls always hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBaankBack = null;
    target.addBaankCard = null;
    target.bandcardRecyclerview = null;

    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
  }
}
