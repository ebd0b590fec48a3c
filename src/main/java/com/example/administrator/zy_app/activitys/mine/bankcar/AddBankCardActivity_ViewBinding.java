/*
 * Connects AddBankCardActivity's annotated fields to views found under a root view and routes taps
 * on four of them to onClickView. Each lookup fails at bind time if a required id is missing or
 * has the wrong widget type. Every clickable view is also kept in a private field so unbind can
 * detach its listener later. unbind clears the activity's fields and these references, and a
 * second call throws.
 */
package com.example.administrator.zy_app.activitys.mine.bankcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; set to null there, which is how a repeated unbind is detected.
   */
  private AddBankCardActivity target;

  private View view2131296329;

  private View view2131296331;

  private View view2131296338;

  private View view2131296330;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // The one-argument form searches the activity window's decor view, so the layout must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Views that take clicks are fetched untyped first so the same reference can be cast into the
    // field, stored for unbinding, and given a listener.
    view = Utils.findRequiredView(source, R.id.add_bankcard_back, "field 'add_bankcard_back' and method 'onClickView'");
    target.add_bankcard_back = Utils.castView(view, R.id.add_bankcard_back, "field 'add_bankcard_back'", ImageView.class);
    view2131296331 = view;
    // The ButterKnife debouncing listener drops rapid repeat taps before forwarding to
    // onClickView, which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call and are not kept here,
    // since they have no listener to remove.
    target.add_bankcard_num_name_edit_group = Utils.findRequiredViewAsType(source, R.id.add_bankcard_num_name_edit_group, "field 'add_bankcard_num_name_edit_group'", LinearLayout.class);
    target.add_bankcard_name_edit = Utils.findRequiredViewAsType(source, R.id.add_bankcard_name_edit, "field 'add_bankcard_name_edit'", EditText.class);
    target.add_bankcard_num_edit = Utils.findRequiredViewAsType(source, R.id.add_bankcard_num_edit, "field 'add_bankcard_num_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_bankcard_num_name_edit_next, "field 'add_bankcard_num_name_edit_next' and method 'onClickView'");
    target.add_bankcard_num_name_edit_next = Utils.castView(view, R.id.add_bankcard_num_name_edit_next, "field 'add_bankcard_num_name_edit_next'", TextView.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.add_bankcard_bankname_phone_group = Utils.findRequiredViewAsType(source, R.id.add_bankcard_bankname_phone_group, "field 'add_bankcard_bankname_phone_group'", LinearLayout.class);
    target.add_bankcard_bankname_edit = Utils.findRequiredViewAsType(source, R.id.add_bankcard_bankname_edit, "field 'add_bankcard_bankname_edit'", EditText.class);
    target.add_bankcard_phone_edit = Utils.findRequiredViewAsType(source, R.id.add_bankcard_phone_edit, "field 'add_bankcard_phone_edit'", EditText.class);
    target.add_bankcard_branch_edit = Utils.findRequiredViewAsType(source, R.id.add_bankcard_branch_edit, "field 'add_bankcard_branch_edit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_bankcard_add_agreement, "field 'add_bankcard_add_agreement' and method 'onClickView'");
    target.add_bankcard_add_agreement = Utils.castView(view, R.id.add_bankcard_add_agreement, "field 'add_bankcard_add_agreement'", TextView.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bankcard_agreement_binding, "field 'add_bankcard_agreement_binding' and method 'onClickView'");
    target.add_bankcard_agreement_binding = Utils.castView(view, R.id.add_bankcard_agreement_binding, "field 'add_bankcard_agreement_binding'", TextView.class);
    view2131296330 = view;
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
    AddBankCardActivity target = this.target;
    // Guards against a double unbind; the target is cleared before any field so the guard holds
    // even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_bankcard_back = null;
    target.add_bankcard_num_name_edit_group = null;
    target.add_bankcard_name_edit = null;
    target.add_bankcard_num_edit = null;
    target.add_bankcard_num_name_edit_next = null;
    target.add_bankcard_bankname_phone_group = null;
    target.add_bankcard_bankname_edit = null;
    target.add_bankcard_phone_edit = null;
    target.add_bankcard_branch_edit = null;
    target.add_bankcard_add_agreement = null;
    target.add_bankcard_agreement_binding = null;

    // Listeners are removed from the stored views so they no longer hold the activity after
    // unbinding.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296330.setOnClickListener(null);
    view2131296330 = null;
  }
}
