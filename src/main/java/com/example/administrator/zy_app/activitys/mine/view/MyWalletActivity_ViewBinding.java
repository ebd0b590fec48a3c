/*
 * Connects MyWalletActivity's fields to its layout. It finds the back image, amount text and grid
 * under the source view, stores them on the activity, and attaches a debouncing listener that
 * sends back-image taps to onClickView. unbind clears the three fields and that listener, and a
 * second call throws.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.weigth.MyGridView;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Held so unbind can detach the back image's click listener.
   */
  private View view2131296970;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_wallet_back, "field 'walletBack' and method 'onClickView'");
    target.walletBack = Utils.castView(view, R.id.my_wallet_back, "field 'walletBack'", ImageView.class);
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The amount text and grid get no click listener here; grid item clicks are set by the
    // activity itself.
    target.my_wallet_money = Utils.findRequiredViewAsType(source, R.id.my_wallet_money, "field 'my_wallet_money'", TextView.class);
    target.walletGridview = Utils.findRequiredViewAsType(source, R.id.my_wallet_gridview, "field 'walletGridview'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // The first unbind nulls target, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.walletBack = null;
    target.my_wallet_money = null;
    target.walletGridview = null;

    view2131296970.setOnClickListener(null);
    view2131296970 = null;
  }
}
