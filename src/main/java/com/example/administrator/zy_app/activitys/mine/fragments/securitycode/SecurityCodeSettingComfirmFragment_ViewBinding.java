/*
 * Binds SecurityCodeSettingComfirmFragment's back image, password grid and confirm button from the
 * source view. Back and confirm clicks go to onClickView through debouncing listeners. unbind
 * nulls the three fields, removes both listeners, and throws if the bindings were already cleared.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.securitycode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.weigth.gridpasswordview.GridPasswordView;

public class SecurityCodeSettingComfirmFragment_ViewBinding implements Unbinder {
  private SecurityCodeSettingComfirmFragment target;

  private View view2131297333;

  private View view2131297364;

  @UiThread
  public SecurityCodeSettingComfirmFragment_ViewBinding(
      final SecurityCodeSettingComfirmFragment target, View source) {
    this.target = target;

    View view;
    // Back is both a field and a click target, so one lookup serves the cast field and the
    // listener kept in view2131297333.
    view = Utils.findRequiredView(source, R.id.security_code_comfirm_back, "field 'back' and method 'onClickView'");
    target.back = Utils.castView(view, R.id.security_code_comfirm_back, "field 'back'", ImageView.class);
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    // The grid is only a field; onClickView reads its input through getPassWord.
    target.comfirm_password = Utils.findRequiredViewAsType(source, R.id.setting_securitycode_comfirm_passwordType, "field 'comfirm_password'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.setting_securitycode_comfirm_btn, "field 'comfirm_btn' and method 'onClickView'");
    target.comfirm_btn = Utils.castView(view, R.id.setting_securitycode_comfirm_btn, "field 'comfirm_btn'", TextView.class);
    view2131297364 = view;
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
    // Copying target to a local lets this.target be cleared first, and the local is then used to
    // null the fragment's fields.
    SecurityCodeSettingComfirmFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.comfirm_password = null;
    target.comfirm_btn = null;

    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
  }
}
