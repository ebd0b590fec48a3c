/*
 * Connects SecurityCodeChangeFragment's three clickable views in the given source view to its
 * onClickView method, and later disconnects them. The constructor looks up each required view,
 * keeps it in a field and installs a debouncing listener that passes the clicked view on. unbind
 * clears the target and every listener, so neither the fragment nor the views are held afterwards.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.securitycode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class SecurityCodeChangeFragment_ViewBinding implements Unbinder {
  private SecurityCodeChangeFragment target;

  private View view2131297331;

  private View view2131297345;

  private View view2131297336;

  @UiThread
  public SecurityCodeChangeFragment_ViewBinding(final SecurityCodeChangeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in source; the quoted text names the bound method
    // in that failure message.
    view = Utils.findRequiredView(source, R.id.security_code_change_back, "method 'onClickView'");
    view2131297331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_code_update_password_group, "method 'onClickView'");
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_code_forget_password_group, "method 'onClickView'");
    view2131297336 = view;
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
    // unbind can run once per instance: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297331.setOnClickListener(null);
    view2131297331 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
  }
}
