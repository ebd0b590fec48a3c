/*
 * Connects SignInCardActivity to its layout. It looks up three views by id into the activity's
 * fields and routes clicks on the confirm and back views to the activity's onClick through
 * debouncing listeners. unbind undoes both and may run only once.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.widget.AddCountView;

public class SignInCardActivity_ViewBinding implements Unbinder {
  private SignInCardActivity target;

  private View view2131297527;

  private View view2131296720;

  @UiThread
  public SignInCardActivity_ViewBinding(SignInCardActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInCardActivity_ViewBinding(final SignInCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout ids must
    // match these.
    target.count_view = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'count_view'", AddCountView.class);
    target.tv_card_desc = Utils.findRequiredViewAsType(source, R.id.tv_card_desc, "field 'tv_card_desc'", TextView.class);
    target.tv_card_price = Utils.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tv_card_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInCardActivity target = this.target;
    // A second unbind fails here because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count_view = null;
    target.tv_card_desc = null;
    target.tv_card_price = null;

    view2131297527.setOnClickListener(null);
    view2131297527 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
  }
}
