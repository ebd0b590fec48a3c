/*
 * Connects InvitationDetailActivity's annotated fields and its click handler to real views. The
 * constructor finds the back ImageView and the RecyclerView by id in the given view tree and
 * stores them into the activity's fields. It also routes clicks on the back view through a
 * DebouncingOnClickListener to onClickView. unbind reverses all of this.
 */
package com.example.administrator.zy_app.activitys.invitation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class InvitationDetailActivity_ViewBinding implements Unbinder {
  private InvitationDetailActivity target;

  /**
   * Kept here so unbind can still remove the click listener after the activity's own field is
   * nulled.
   */
  private View invitationDetailBackView;

  @UiThread
  public InvitationDetailActivity_ViewBinding(InvitationDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationDetailActivity_ViewBinding(final InvitationDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.invitation_detail_back, "field 'invitation_detail_back' and method 'onClickView'");
    target.invitation_detail_back = Utils.castView(view, R.id.invitation_detail_back, "field 'invitation_detail_back'", ImageView.class);
    invitationDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.invitation_detail_recyclerview = Utils.findRequiredViewAsType(source, R.id.invitation_detail_recyclerview, "field 'invitation_detail_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationDetailActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitation_detail_back = null;
    target.invitation_detail_recyclerview = null;

    invitationDetailBackView.setOnClickListener(null);
    invitationDetailBackView = null;
  }
}
