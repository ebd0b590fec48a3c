/*
 * Binds the reset-password screen's views into fields of ResetPasswordActivity and sends clicks on
 * the back icon, the get-code text and the submit button to the activity's onClickView. The
 * one-argument constructor uses the window's decor view as the lookup root and passes it to the
 * two-argument constructor, so the activity's content must already be set. The three clickable
 * views are also kept here, so that unbind can detach their listeners. unbind nulls the activity's
 * fields and may run only once per binding.
 */
package com.example.administrator.zy_app.activitys.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the two fields
   * below.
   */
  private View viewResetPasswordBack;

  private View viewGetVerificationCode;

  private View viewResetPasswordBtn;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The decor view is the root of the whole window, so every id below is looked up across the
    // full layout the activity has inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the layout lacks
    // the id, so a renamed id shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.reset_password_back, "field 'reset_password_back' and method 'onClickView'");
    target.reset_password_back = Utils.castView(view, R.id.reset_password_back, "field 'reset_password_back'", ImageView.class);
    viewResetPasswordBack = view;
    // All three listeners forward to the same onClickView, so the activity must tell the clicked
    // view apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.reset_password_user_phone = Utils.findRequiredViewAsType(source, R.id.reset_password_user_phone, "field 'reset_password_user_phone'", EditText.class);
    target.reset_password_verification_code = Utils.findRequiredViewAsType(source, R.id.reset_password_verification_code, "field 'reset_password_verification_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_password_get_verification_code, "field 'reset_password_get_verification_code' and method 'onClickView'");
    target.reset_password_get_verification_code = Utils.castView(view, R.id.reset_password_get_verification_code, "field 'reset_password_get_verification_code'", TextView.class);
    viewGetVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.reset_password_user_password = Utils.findRequiredViewAsType(source, R.id.reset_password_user_password, "field 'reset_password_user_password'", EditText.class);
    target.reset_password_confirm_user_password = Utils.findRequiredViewAsType(source, R.id.reset_password_confirm_user_password, "field 'reset_password_confirm_user_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_password_btn, "field 'reset_password_btn' and method 'onClickView'");
    target.reset_password_btn = Utils.castView(view, R.id.reset_password_btn, "field 'reset_password_btn'", TextView.class);
    viewResetPasswordBtn = view;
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
    ResetPasswordActivity target = this.target;
    // A second unbind finds target already null and throws, which keeps the clear-up from running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reset_password_back = null;
    target.reset_password_user_phone = null;
    target.reset_password_verification_code = null;
    target.reset_password_get_verification_code = null;
    target.reset_password_user_password = null;
    target.reset_password_confirm_user_password = null;
    target.reset_password_btn = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewResetPasswordBack.setOnClickListener(null);
    viewResetPasswordBack = null;
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewResetPasswordBtn.setOnClickListener(null);
    viewResetPasswordBtn = null;
  }
}
