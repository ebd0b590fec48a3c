/*
 * Binds the login screen's views to LoginActivity's fields and sends taps on six views, including
 * the forget-password view that has no field, to onClickView. Each clickable view is kept in a
 * field here so that unbind can detach its listener; the constructor must run before the activity
 * touches its views, and unbind must run only once.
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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which later serves as the sign that the bindings are already cleared.
   */
  private LoginActivity target;

  private View loginBackView;
  private View gotoRegistView;
  private View loginView;
  private View loginByWechatView;
  private View logoutByWechatView;
  private View forgetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is missing from the layout,
    // so a layout change that drops a view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.login_back, "field 'loginBack' and method 'onClickView'");
    target.loginBack = Utils.castView(view, R.id.login_back, "field 'loginBack'", ImageView.class);
    loginBackView = view;
    // A DebouncingOnClickListener ignores a second tap that arrives before the first is handled,
    // which keeps a double tap from sending two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_regist, "field 'gotoRegist' and method 'onClickView'");
    target.gotoRegist = Utils.castView(view, R.id.goto_regist, "field 'gotoRegist'", TextView.class);
    gotoRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // These three views get no click listener here; the checkbox listener and the text watchers
    // are added in initViews.
    target.loginUserPhone = Utils.findRequiredViewAsType(source, R.id.login_user_phone, "field 'loginUserPhone'", EditText.class);
    target.loginUserPassword = Utils.findRequiredViewAsType(source, R.id.login_user_password, "field 'loginUserPassword'", EditText.class);
    target.passwordHint = Utils.findRequiredViewAsType(source, R.id.password_hint, "field 'passwordHint'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClickView'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_by_wechat, "field 'btn_login_by_wechat' and method 'onClickView'");
    target.btn_login_by_wechat = Utils.castView(view, R.id.btn_login_by_wechat, "field 'btn_login_by_wechat'", TextView.class);
    loginByWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out_by_wechat, "field 'btn_login_out_by_wechat' and method 'onClickView'");
    target.btn_login_out_by_wechat = Utils.castView(view, R.id.btn_login_out_by_wechat, "field 'btn_login_out_by_wechat'", TextView.class);
    logoutByWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Only the listener is bound; LoginActivity has no field for this view.
    view = Utils.findRequiredView(source, R.id.login_forget_password, "method 'onClickView'");
    forgetPasswordView = view;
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
    LoginActivity target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they stop holding views after unbinding.
    target.loginBack = null;
    target.gotoRegist = null;
    target.loginUserPhone = null;
    target.loginUserPassword = null;
    target.passwordHint = null;
    target.login = null;
    target.btn_login_by_wechat = null;
    target.btn_login_out_by_wechat = null;

    // Detaches each click listener, so a tap after unbinding cannot reach the activity.
    loginBackView.setOnClickListener(null);
    loginBackView = null;
    gotoRegistView.setOnClickListener(null);
    gotoRegistView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    loginByWechatView.setOnClickListener(null);
    loginByWechatView = null;
    logoutByWechatView.setOnClickListener(null);
    logoutByWechatView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
