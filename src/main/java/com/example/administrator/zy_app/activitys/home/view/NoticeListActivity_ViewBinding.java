/*
 * Binds NoticeListActivity's views for ButterKnife. It looks up the back image, list, refresh
 * layout and banner by id, stores them in the activity's fields, and routes back clicks to
 * onViewClicked. unbind nulls those fields and detaches the listener, and it throws if called
 * twice.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeListActivity_ViewBinding implements Unbinder {
    private NoticeListActivity target;

    /**
     * Kept so unbind can remove the click listener from the back image.
     */
    private View view2131296995;

    @UiThread
    public NoticeListActivity_ViewBinding(NoticeListActivity target) {
        // Without an explicit root, views are found under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeListActivity_ViewBinding(final NoticeListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.noticelist_back, "field 'noticelist_back' and method 'onViewClicked'");
        target.noticelist_back = Utils.castView(view, R.id.noticelist_back, "field 'noticelist_back'", ImageView.class);
        view2131296995 = view;
        // The debouncing listener ignores rapid repeat taps, so finish is requested once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        target.noticelist_recyclerview = Utils.findRequiredViewAsType(source, R.id.noticelist_recyclerview, "field 'noticelist_recyclerview'", RecyclerView.class);
        target.ptrLoadmore = Utils.findRequiredViewAsType(source, R.id.ptr_loadmore, "field 'ptrLoadmore'", SmartRefreshLayout.class);
        target.noticelistBanner = Utils.findRequiredViewAsType(source, R.id.noticelist_banner, "field 'noticelistBanner'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeListActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noticelist_back = null;
        target.noticelist_recyclerview = null;
        target.ptrLoadmore = null;
        target.noticelistBanner = null;

        // Removing the listener releases the anonymous class's reference to the activity.
        view2131296995.setOnClickListener(null);
        view2131296995 = null;
    }
}
