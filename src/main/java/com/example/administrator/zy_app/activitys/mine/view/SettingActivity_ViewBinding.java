/*
 * Binds the settings screen's layout views to fields of a SettingActivity and routes clicks on its
 * rows to the activity's handlers. The one-argument constructor searches under the window's decor
 * view, and the two-argument constructor does the lookups against any given root. Four views are
 * stored on the activity, while ten clickable views are kept here only so unbind can detach their
 * listeners. The constructor needs the layout already set, and unbind may run only once, since it
 * clears everything the constructor assigned.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private SettingActivity target;

  private View userFeedbackView;

  private View nicknameGroupView;

  private View phoneGroupView;

  private View resetIconGroupView;

  private View aboutGroupView;

  private View authenticationGroupView;

  private View shippingAddressGroupView;

  private View backView;

  private View loginOutView;

  private View securityCodeGroupView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception carrying this description string if the id is absent,
    // so a layout missing any of these ids stops binding here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.setting_user_feedback, "field 'user_feedback' and method 'onViewClicked'");
    // The same view is both the user_feedback field and a click target; castView checks that it
    // really is a RelativeLayout.
    target.user_feedback = Utils.castView(view, R.id.setting_user_feedback, "field 'user_feedback'", RelativeLayout.class);
    userFeedbackView = view;
    // Debouncing listeners drop a click that arrives while a previous click is still being
    // handled, so a double tap does not run the handler twice. Feedback goes to the no-argument
    // onViewClicked, unlike the later rows, which share onClickView(v) and are told apart by v's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.setting_user_icon, "field 'userIcon'", CircleImageView.class);
    target.user_nickname = Utils.findRequiredViewAsType(source, R.id.setting_user_nickname, "field 'user_nickname'", TextView.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.setting_user_phone, "field 'user_phone'", TextView.class);
    // From here on each row is bound only for clicks: no activity field receives it, and the
    // reference kept in this class exists just for unbind.
    view = Utils.findRequiredView(source, R.id.setting_user_nickname_group, "method 'onClickView'");
    nicknameGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_phone_group, "method 'onClickView'");
    phoneGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_reset_icon_group, "method 'onClickView'");
    resetIconGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_shipping_about_group, "method 'onClickView'");
    aboutGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_authentication_group, "method 'onClickView'");
    authenticationGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_shipping_address_group, "method 'onClickView'");
    shippingAddressGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_login_out, "method 'onClickView'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_securitycode_group, "method 'onClickView'");
    securityCodeGroupView = view;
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
    SettingActivity target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this binding stops pointing at the activity from
    // this step on.
    this.target = null;

    target.user_feedback = null;
    target.userIcon = null;
    target.user_nickname = null;
    target.user_phone = null;

    // Removing each listener drops the anonymous class that captured target, so these views no
    // longer hold a reference to the activity.
    userFeedbackView.setOnClickListener(null);
    userFeedbackView = null;
    nicknameGroupView.setOnClickListener(null);
    nicknameGroupView = null;
    phoneGroupView.setOnClickListener(null);
    phoneGroupView = null;
    resetIconGroupView.setOnClickListener(null);
    resetIconGroupView = null;
    aboutGroupView.setOnClickListener(null);
    aboutGroupView = null;
    authenticationGroupView.setOnClickListener(null);
    authenticationGroupView = null;
    shippingAddressGroupView.setOnClickListener(null);
    shippingAddressGroupView = null;
    backView.setOnClickListener(null);
    backView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    securityCodeGroupView.setOnClickListener(null);
    securityCodeGroupView = null;
  }
}
