/*
 * Connects UserPhoneActivity to its layout. The constructor binds the phone field, the code field
 * and the code button. It attaches click listeners on the code button, back, submit and clear
 * views, all forwarding to onClickView. unbind clears the three fields and detaches the four
 * listeners, which is why each clicked view is kept in its own field.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class UserPhoneActivity_ViewBinding implements Unbinder {
  private UserPhoneActivity target;

  private View view2131296620;

  private View view2131297619;

  private View view2131297620;

  private View view2131297621;

  @UiThread
  public UserPhoneActivity_ViewBinding(UserPhoneActivity target) {
    // Lookups start from the window's decor view, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPhoneActivity_ViewBinding(final UserPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.update_phone_et, "field 'phoneEt'", EditText.class);
    target.phone_verification_code_et = Utils.findRequiredViewAsType(source, R.id.update_phone_verification_code_et, "field 'phone_verification_code_et'", EditText.class);
    // The code button is both a bound field and a click source, so it is found once and then cast
    // to TextView. The cast fails if the layout uses another view type there.
    view = Utils.findRequiredView(source, R.id.get_update_phone_verification_code, "field 'getVerificationCode' and method 'onClickView'");
    target.getVerificationCode = Utils.castView(view, R.id.get_update_phone_verification_code, "field 'getVerificationCode'", TextView.class);
    view2131296620 = view;
    // Each listener is debounced, so rapid repeat taps on the code button do not reach onClickView
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone_back, "method 'onClickView'");
    view2131297619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone_btn, "method 'onClickView'");
    view2131297620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone_clear, "method 'onClickView'");
    view2131297621 = view;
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
    UserPhoneActivity target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.phone_verification_code_et = null;
    target.getVerificationCode = null;

    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131297619.setOnClickListener(null);
    view2131297619 = null;
    view2131297620.setOnClickListener(null);
    view2131297620 = null;
    view2131297621.setOnClickListener(null);
    view2131297621 = null;
  }
}
