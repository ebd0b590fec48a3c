/*
 * Binds RegistActivity's annotated fields to the views in its layout and sends clicks from five of
 * them to onClickView. The constructor looks up each required view by id and casts it to the
 * field's type. For the clickable views it also keeps the view in a private field and installs a
 * click listener. unbind reverses this, clearing the activity's fields and detaching those
 * listeners, and a second call throws.
 */
package com.example.administrator.zy_app.activitys.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here is how a repeated unbind is detected.
   */
  private RegistActivity target;

  /**
   * These five fields keep the clickable views so unbind can still detach their listeners after
   * the activity's own fields have been cleared.
   */
  private View view2131297236;

  private View view2131296651;

  private View view2131296617;

  private View view2131297235;

  private View view2131297238;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description names the
    // field and method in that failure.
    view = Utils.findRequiredView(source, R.id.regist_back, "field 'registBack' and method 'onClickView'");
    target.registBack = Utils.castView(view, R.id.regist_back, "field 'registBack'", ImageView.class);
    view2131297236 = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, then every tap is
    // forwarded to the one onClickView switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_login, "field 'gotoLogin' and method 'onClickView'");
    target.gotoLogin = Utils.castView(view, R.id.goto_login, "field 'gotoLogin'", TextView.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept in a private
    // field.
    target.registUserPhone = Utils.findRequiredViewAsType(source, R.id.regist_user_phone, "field 'registUserPhone'", EditText.class);
    target.registVerificationCode = Utils.findRequiredViewAsType(source, R.id.regist_verification_code, "field 'registVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_regist_verification_code, "field 'getVerificationCode' and method 'onClickView'");
    target.getVerificationCode = Utils.castView(view, R.id.get_regist_verification_code, "field 'getVerificationCode'", TextView.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.registUserPassword = Utils.findRequiredViewAsType(source, R.id.regist_user_password, "field 'registUserPassword'", EditText.class);
    target.registPasswordHint = Utils.findRequiredViewAsType(source, R.id.regist_password_hint, "field 'registPasswordHint'", CheckBox.class);
    target.registUserCode = Utils.findRequiredViewAsType(source, R.id.regist_user_code, "field 'registUserCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.regin_btn, "field 'reginBtn' and method 'onClickView'");
    target.reginBtn = Utils.castView(view, R.id.regin_btn, "field 'reginBtn'", TextView.class);
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.regist_service_rule_cb = Utils.findRequiredViewAsType(source, R.id.regist_service_rule_cb, "field 'regist_service_rule_cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.regist_service_rule, "field 'regist_service_rule' and method 'onClickView'");
    target.regist_service_rule = Utils.castView(view, R.id.regist_service_rule, "field 'regist_service_rule'", TextView.class);
    view2131297238 = view;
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
    RegistActivity target = this.target;
    // Clearing target before the rest makes any later call fail here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registBack = null;
    target.gotoLogin = null;
    target.registUserPhone = null;
    target.registVerificationCode = null;
    target.getVerificationCode = null;
    target.registUserPassword = null;
    target.registPasswordHint = null;
    target.registUserCode = null;
    target.reginBtn = null;
    target.regist_service_rule_cb = null;
    target.regist_service_rule = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    view2131297236.setOnClickListener(null);
    view2131297236 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
  }
}
