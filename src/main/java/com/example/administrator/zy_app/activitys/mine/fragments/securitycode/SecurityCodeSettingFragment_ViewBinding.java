/*
 * Connects SecurityCodeSettingFragment to its layout. The constructor finds the button, the
 * password grid and the back icon in the source view and stores them in the fragment's fields. It
 * gives the two clickable views debouncing listeners that call onClickView. unbind reverses this
 * work. It can run only once: it nulls target first, so a second call throws
 * IllegalStateException.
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

public class SecurityCodeSettingFragment_ViewBinding implements Unbinder {
  private SecurityCodeSettingFragment target;

  /**
   * Holds the button view so unbind can still detach its listener after the fragment's own field
   * has been set to null.
   */
  private View view2131297363;

  private View view2131297330;

  @UiThread
  public SecurityCodeSettingFragment_ViewBinding(final SecurityCodeSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails at bind time with this
    // description. The message names both the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.setting_securitycode_btn, "field 'settingBtn' and method 'onClickView'");
    target.settingBtn = Utils.castView(view, R.id.setting_securitycode_btn, "field 'settingBtn'", TextView.class);
    view2131297363 = view;
    // The debouncing listener forwards a click to onClickView but drops a repeat tap that comes
    // before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The password grid is only found and cast to GridPasswordView. It gets no click listener.
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.setting_securitycode_passwordType, "field 'passwordView'", GridPasswordView.class);
    view = Utils.findRequiredView(source, R.id.security_code_back, "field 'back' and method 'onClickView'");
    target.back = Utils.castView(view, R.id.security_code_back, "field 'back'", ImageView.class);
    view2131297330 = view;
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
    // Copying target into a local before nulling the field lets the rest of the method clear the
    // fragment's fields while blocking a second unbind.
    SecurityCodeSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingBtn = null;
    target.passwordView = null;
    target.back = null;

    // Listeners are removed through the views held here, because the fragment fields were already
    // cleared above.
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131297330.setOnClickListener(null);
    view2131297330 = null;
  }
}
