/*
 * Binds SecurityCodeForgetFragment's five view fields from the source view and sends clicks on
 * four views to its onClickView, each through a debouncing listener. A view that is both a field
 * and a click target is looked up once, cast to the field's type and kept in a numbered field for
 * unbind. unbind clears the target, nulls the fragment's view fields and removes every listener it
 * installed.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.securitycode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class SecurityCodeForgetFragment_ViewBinding implements Unbinder {
  private SecurityCodeForgetFragment target;

  private View view2131297335;

  private View view2131296618;

  private View view2131297284;

  private View view2131297625;

  @UiThread
  public SecurityCodeForgetFragment_ViewBinding(final SecurityCodeForgetFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It fails with the quoted field name when
    // the id is missing or the view has another type.
    target.verificationCodeEt = Utils.findRequiredViewAsType(source, R.id.save_code_verification_code_et, "field 'verificationCodeEt'", EditText.class);
    target.securityCodeEt = Utils.findRequiredViewAsType(source, R.id.save_code_et, "field 'securityCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_save_code_verification_code, "field 'getVerificationCode' and method 'onClickView'");
    target.getVerificationCode = Utils.castView(view, R.id.get_save_code_verification_code, "field 'getVerificationCode'", TextView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.securitycodeHint = Utils.findRequiredViewAsType(source, R.id.setting_securitycode_hint, "field 'securitycodeHint'", TextView.class);
    // The checkbox also gets a click listener, so its clicks reach onClickView, which has no case
    // for it. Showing or masking the code comes from the check listener set in initViews.
    view = Utils.findRequiredView(source, R.id.save_code_hint, "field 'saveCodeHint' and method 'onClickView'");
    target.saveCodeHint = Utils.castView(view, R.id.save_code_hint, "field 'saveCodeHint'", CheckBox.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_code_forget_back, "method 'onClickView'");
    view2131297335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_securitycode_btn, "method 'onClickView'");
    view2131297625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so this.target can be cleared before the fragment's
    // fields are nulled. A second unbind throws.
    SecurityCodeForgetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationCodeEt = null;
    target.securityCodeEt = null;
    target.getVerificationCode = null;
    target.securitycodeHint = null;
    target.saveCodeHint = null;

    // Removing the listeners from the kept views means they no longer reference the fragment.
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
    view2131297335.setOnClickListener(null);
    view2131297335 = null;
    view2131297625.setOnClickListener(null);
    view2131297625 = null;
  }
}
