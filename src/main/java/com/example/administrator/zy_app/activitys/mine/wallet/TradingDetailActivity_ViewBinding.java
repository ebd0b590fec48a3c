/*
 * Connects TradingDetailActivity's annotated fields to views under a root view and forwards
 * back-icon clicks to onClickView through a debounced listener. The one-argument constructor uses
 * the activity window's decor view as that root. unbind reverses the work: it nulls the three
 * fields, detaches the click listener from the stored back view, and refuses a second call.
 */
package com.example.administrator.zy_app.activitys.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.example.appframework.recyclerview.weigth.ViewPagerIndicator;

public class TradingDetailActivity_ViewBinding implements Unbinder {
    private TradingDetailActivity target;

    /**
     * Holds the back-icon view so that unbind can still detach its listener after the activity's
     * own field has been nulled.
     */
    private View view2131296974;

    @UiThread
    public TradingDetailActivity_ViewBinding(TradingDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradingDetailActivity_ViewBinding(final TradingDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the layout lacks this id, and the quoted field and method
        // names go into its error message.
        view = Utils.findRequiredView(source, R.id.my_wallet_trading_back, "field 'tradingBack' and method 'onClickView'");
        target.tradingBack = Utils.castView(view, R.id.my_wallet_trading_back, "field 'tradingBack'", ImageView.class);
        view2131296974 = view;
        // A debounced listener drops rapid repeat taps, so a double tap calls onClickView, and
        // therefore finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.viewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.my_wallet_trading_viewpager_indicator, "field 'viewpagerIndicator'", ViewPagerIndicator.class);
        target.tradingvViewpager = Utils.findRequiredViewAsType(source, R.id.my_wallet_trading_viewpager, "field 'tradingvViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradingDetailActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing stale
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tradingBack = null;
        target.viewpagerIndicator = null;
        target.tradingvViewpager = null;

        view2131296974.setOnClickListener(null);
        view2131296974 = null;
    }
}
