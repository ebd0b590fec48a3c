/*
 * Binds SecurityCodeUpdateFragment's views. The constructor finds eight views in the source layout
 * and assigns them to the fragment's fields. The back icon, the get-code button and the confirm
 * button get debouncing click listeners that all call onClickView, which tells them apart by view
 * id. unbind clears the eight fields and detaches the three listeners. It can run only once,
 * because it nulls target first and a second call throws IllegalStateException.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.securitycode;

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

public class SecurityCodeUpdateFragment_ViewBinding implements Unbinder {
  private SecurityCodeUpdateFragment target;

  /**
   * These three View fields hold the clickable views so unbind can detach their listeners after
   * the fragment's own fields are set to null.
   */
  private View view2131297340;

  private View view2131296619;

  private View view2131297341;

  @UiThread
  public SecurityCodeUpdateFragment_ViewBinding(final SecurityCodeUpdateFragment target,
      View source) {
    this.target = target;

    View view;
    // A view missing from the layout fails here at bind time. The description names the field and
    // the click method that need it.
    view = Utils.findRequiredView(source, R.id.security_code_update_back, "field 'back' and method 'onClickView'");
    target.back = Utils.castView(view, R.id.security_code_update_back, "field 'back'", ImageView.class);
    view2131297340 = view;
    // The debouncing listener drops a repeat tap that comes before the first one has been handled.
    // That keeps a double tap from starting two code requests or two reset calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The title, the old password, the verification code and the two new-password fields are only
    // found and cast. They get no listeners.
    target.title = Utils.findRequiredViewAsType(source, R.id.security_code_update_title, "field 'title'", TextView.class);
    target.old_password = Utils.findRequiredViewAsType(source, R.id.security_code_update_old_password, "field 'old_password'", EditText.class);
    target.verification_code = Utils.findRequiredViewAsType(source, R.id.security_code_update_verification_code, "field 'verification_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_security_code_update_verification_code, "field 'get_verification_code' and method 'onClickView'");
    // castView checks the found view against TextView. If the layout holds another type, it fails
    // with this field's name.
    target.get_verification_code = Utils.castView(view, R.id.get_security_code_update_verification_code, "field 'get_verification_code'", TextView.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.new_password = Utils.findRequiredViewAsType(source, R.id.security_code_update_new_password, "field 'new_password'", EditText.class);
    target.comfirm_new_password = Utils.findRequiredViewAsType(source, R.id.security_code_update_comfirm_new_password, "field 'comfirm_new_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.security_code_update_btn, "field 'update_btn' and method 'onClickView'");
    target.update_btn = Utils.castView(view, R.id.security_code_update_btn, "field 'update_btn'", TextView.class);
    view2131297341 = view;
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
    SecurityCodeUpdateFragment target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind fail at once instead of
    // writing null into a fragment that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.old_password = null;
    target.verification_code = null;
    target.get_verification_code = null;
    target.new_password = null;
    target.comfirm_new_password = null;
    target.update_btn = null;

    // Each listener is removed through the view kept in this object, because the matching fragment
    // fields were just cleared.
    view2131297340.setOnClickListener(null);
    view2131297340 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
  }
}
