/*
 * Connects UserNicknameActivity to its layout. The constructor looks up the nickname field and
 * attaches click listeners to the back, submit and clear views, all forwarding to onClickView, and
 * unbind reverses this. Each clickable view is kept in its own field so unbind can detach its
 * listener.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class UserNicknameActivity_ViewBinding implements Unbinder {
  private UserNicknameActivity target;

  private View view2131297614;

  private View view2131297615;

  private View view2131297616;

  @UiThread
  public UserNicknameActivity_ViewBinding(UserNicknameActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserNicknameActivity_ViewBinding(final UserNicknameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, naming
    // the field in its message.
    target.nicknameEt = Utils.findRequiredViewAsType(source, R.id.update_nickname_et, "field 'nicknameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_nickname_back, "method 'onClickView'");
    view2131297614 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // submit reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_nickname_btn, "method 'onClickView'");
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_nickname_clear, "method 'onClickView'");
    view2131297616 = view;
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
    UserNicknameActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nicknameEt = null;

    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
  }
}
