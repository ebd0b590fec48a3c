/*
 * Binds InvitationActivity's six view fields from its layout, routes clicks on the share and back
 * views to onClickView, and undoes both on unbind. The two clickable views are found once, cast
 * into their fields, and kept in fields of this class so unbind can remove their listeners. The
 * other four are plain typed lookups, and calling unbind twice throws.
 */
package com.example.administrator.zy_app.activitys.invitation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  private View view2131296708;

  private View view2131296701;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view's error points at
    // both uses.
    view = Utils.findRequiredView(source, R.id.invitation_share, "field 'invitation_share' and method 'onClickView'");
    // castView checks the already-found view's class without a second lookup.
    target.invitation_share = Utils.castView(view, R.id.invitation_share, "field 'invitation_share'", TextView.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to onClickView, whose switch on the id chooses between share and back.
        target.onClickView(p0);
      }
    });
    target.user_icon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'user_icon'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.invitation_back, "field 'invitation_back' and method 'onClickView'");
    target.invitation_back = Utils.castView(view, R.id.invitation_back, "field 'invitation_back'", ImageView.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.invitation_img = Utils.findRequiredViewAsType(source, R.id.invitation_img, "field 'invitation_img'", ImageView.class);
    target.invite_code_phone = Utils.findRequiredViewAsType(source, R.id.invite_code_phone, "field 'invite_code_phone'", TextView.class);
    target.invite_code = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'invite_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.invitation_share = null;
    target.user_icon = null;
    target.invitation_back = null;
    target.invitation_img = null;
    target.invite_code_phone = null;
    target.invite_code = null;

    // Detaching the listeners releases the anonymous classes' hold on the activity through target.
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
