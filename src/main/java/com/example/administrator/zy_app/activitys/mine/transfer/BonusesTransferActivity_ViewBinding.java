/*
 * Connects BonusesTransferActivity to its layout. It looks up the three edit texts and the confirm
 * text view and sends clicks on confirm and back to onClickView through debouncing listeners. It
 * keeps both clickable views so unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.example.administrator.zy_app.activitys.mine.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class BonusesTransferActivity_ViewBinding implements Unbinder {
  private BonusesTransferActivity target;

  /**
   * Back button view, kept so unbind can remove its listener.
   */
  private View view2131296399;

  /**
   * Confirm view, kept for the same reason as the back view.
   */
  private View view2131296464;

  @UiThread
  public BonusesTransferActivity_ViewBinding(BonusesTransferActivity target) {
    // The search for views starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BonusesTransferActivity_ViewBinding(final BonusesTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or has the wrong type, so all four fields
    // are set whenever the constructor finishes.
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.withdrawl_money_account, "field 'accountEt'", EditText.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.withdrawl_money_edit, "field 'moneyEt'", EditText.class);
    target.balanceEt = Utils.findRequiredViewAsType(source, R.id.withdrawl_balance_money, "field 'balanceEt'", EditText.class);
    // Confirm serves as both a bound field and a click target. It is looked up once, then castView
    // checks that it is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirmTv' and method 'onClickView'");
    target.confirmTv = Utils.castView(view, R.id.confirm, "field 'confirmTv'", TextView.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bonuses_transfer_back, "method 'onClickView'");
    view2131296399 = view;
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
    BonusesTransferActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEt = null;
    target.moneyEt = null;
    target.balanceEt = null;
    target.confirmTv = null;

    // Detaching the listeners drops the buttons' references to the activity.
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
  }
}
