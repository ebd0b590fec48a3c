/*
 * Connects AuthenticationActivity's annotated fields to views in its layout and sends clicks on
 * four of those views to onClickView. The constructor finds each id under the source view and
 * casts it to the field's type. For each clickable view it keeps the view and attaches a
 * debouncing listener. unbind later clears the fields, and it removes the listeners through the
 * kept views, so each instance can be unbound only once.
 */
package com.example.administrator.zy_app.activitys.mine.view;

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

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which is how a second unbind call is detected.
   */
  private AuthenticationActivity target;

  /**
   * These views are held only so unbind can remove their click listeners.
   */
  private View backClickView;
  private View positivePicClickView;
  private View negativePicClickView;
  private View upInfoClickView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.authentication_back, "field 'authenticationBack' and method 'onClickView'");
    target.authenticationBack = Utils.castView(view, R.id.authentication_back, "field 'authenticationBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores further clicks until it re-enables, so a rapid double tap
    // reaches onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    // The two text fields get no listener, so no view needs to be kept for them.
    target.authenticationName = Utils.findRequiredViewAsType(source, R.id.authentication_name, "field 'authenticationName'", EditText.class);
    target.authenticationNum = Utils.findRequiredViewAsType(source, R.id.authentication_num, "field 'authenticationNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.authentication_positive_pic, "field 'positivePic' and method 'onClickView'");
    target.positivePic = Utils.castView(view, R.id.authentication_positive_pic, "field 'positivePic'", ImageView.class);
    positivePicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_negative_pic, "field 'negativepic' and method 'onClickView'");
    target.negativepic = Utils.castView(view, R.id.authentication_negative_pic, "field 'negativepic'", ImageView.class);
    negativePicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_up_info, "field 'upInfo' and method 'onClickView'");
    target.upInfo = Utils.castView(view, R.id.authentication_up_info, "field 'upInfo'", TextView.class);
    upInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second call throws here instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authenticationBack = null;
    target.authenticationName = null;
    target.authenticationNum = null;
    target.positivePic = null;
    target.negativepic = null;
    target.upInfo = null;

    // Removing the listeners drops their reference to the activity along with the kept view.
    backClickView.setOnClickListener(null);
    backClickView = null;
    positivePicClickView.setOnClickListener(null);
    positivePicClickView = null;
    negativePicClickView.setOnClickListener(null);
    negativePicClickView = null;
    upInfoClickView.setOnClickListener(null);
    upInfoClickView = null;
  }
}
