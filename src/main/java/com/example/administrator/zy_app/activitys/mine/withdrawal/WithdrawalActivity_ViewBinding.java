/*
 * Binds the withdrawal screen's views into the fields of WithdrawalActivity and sends clicks on
 * five of them to its onClickView method. unbind undoes both. The constructor looks up each view
 * by resource id under a root view. Views the activity holds as fields are cast to their widget
 * type, and each clickable view is also kept in a private field so unbind can detach its listener
 * later. A lookup fails with the quoted field or method description when a required id is absent
 * or has the wrong widget type. unbind clears target before anything else, so a second call throws
 * instead of running twice.
 */
package com.example.administrator.zy_app.activitys.mine.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null state is what marks the bindings as
   * already cleared.
   */
  private WithdrawalActivity target;

  /**
   * Clickable views are kept here rather than read back from the activity's fields, because unbind
   * nulls those fields before it removes the listeners.
   */
  private View viewWithdrawlBankcard;

  private View viewWithdrawlClear;

  private View viewWithdrawlAllBalanceMoney;

  private View viewWithdrawlCommit;

  private View viewWithdrawlBack;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // The view is needed both as a field and as a click target, so it is found first and cast
    // afterwards, rather than found and cast in one call as the plain fields are.
    view = Utils.findRequiredView(source, R.id.withdrawl_bankcard, "field 'withdrawl_bankcard' and method 'onClickView'");
    target.withdrawl_bankcard = Utils.castView(view, R.id.withdrawl_bankcard, "field 'withdrawl_bankcard'", RelativeLayout.class);
    viewWithdrawlBankcard = view;
    // ButterKnife's debouncing listener drops a click that arrives while the previous one is still
    // being handled, so a quick double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These views take no clicks, so a single find-and-cast call is enough and no private
    // reference is kept.
    target.withdrawl_bank_logo = Utils.findRequiredViewAsType(source, R.id.withdrawl_bank_logo, "field 'withdrawl_bank_logo'", ImageView.class);
    target.withdrawl_bank_name = Utils.findRequiredViewAsType(source, R.id.withdrawl_bank_name, "field 'withdrawl_bank_name'", TextView.class);
    target.withdrawl_bank_describe = Utils.findRequiredViewAsType(source, R.id.withdrawl_bank_describe, "field 'withdrawl_bank_describe'", TextView.class);
    target.withdrawl_bank_choose = Utils.findRequiredViewAsType(source, R.id.withdrawl_bank_choose, "field 'withdrawl_bank_choose'", ImageView.class);
    target.withdrawl_money_edit = Utils.findRequiredViewAsType(source, R.id.withdrawl_money_edit, "field 'withdrawl_money_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.withdrawl_clear, "field 'withdrawl_clear' and method 'onClickView'");
    target.withdrawl_clear = Utils.castView(view, R.id.withdrawl_clear, "field 'withdrawl_clear'", ImageView.class);
    viewWithdrawlClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.withdrawl_balance_money = Utils.findRequiredViewAsType(source, R.id.withdrawl_balance_money, "field 'withdrawl_balance_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawl_all_balance_money, "field 'withdrawl_all_balance_money' and method 'onClickView'");
    target.withdrawl_all_balance_money = Utils.castView(view, R.id.withdrawl_all_balance_money, "field 'withdrawl_all_balance_money'", TextView.class);
    viewWithdrawlAllBalanceMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawl_commit, "field 'withdrawl_commit' and method 'onClickView'");
    target.withdrawl_commit = Utils.castView(view, R.id.withdrawl_commit, "field 'withdrawl_commit'", TextView.class);
    viewWithdrawlCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The back view gets a click listener but no activity field, so this private field is its only
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.withdrawl_back, "method 'onClickView'");
    viewWithdrawlBack = view;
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
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawl_bankcard = null;
    target.withdrawl_bank_logo = null;
    target.withdrawl_bank_name = null;
    target.withdrawl_bank_describe = null;
    target.withdrawl_bank_choose = null;
    target.withdrawl_money_edit = null;
    target.withdrawl_clear = null;
    target.withdrawl_balance_money = null;
    target.withdrawl_all_balance_money = null;
    target.withdrawl_commit = null;

    // Every stored click view was set by the constructor, so none can be null here while target
    // was still non-null.
    viewWithdrawlBankcard.setOnClickListener(null);
    viewWithdrawlBankcard = null;
    viewWithdrawlClear.setOnClickListener(null);
    viewWithdrawlClear = null;
    viewWithdrawlAllBalanceMoney.setOnClickListener(null);
    viewWithdrawlAllBalanceMoney = null;
    viewWithdrawlCommit.setOnClickListener(null);
    viewWithdrawlCommit = null;
    viewWithdrawlBack.setOnClickListener(null);
    viewWithdrawlBack = null;
  }
}
