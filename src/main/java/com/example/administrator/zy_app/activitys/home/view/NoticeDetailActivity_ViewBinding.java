/*
 * Binds NoticeDetailActivity's views for ButterKnife. The constructor looks each id up in the
 * given root view, stores the result in the activity's fields, and wires the back image to
 * onViewClicked through a debouncing listener. unbind reverses this: it nulls the fields and
 * removes the listener, and a second call throws.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private NoticeDetailActivity target;

    /**
     * Kept so unbind can detach the click listener from the back image.
     */
    private View view2131296989;

    @UiThread
    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
        // With no root given, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the message names the field.
        target.noticedetail_recyclerview = Utils.findRequiredViewAsType(source, R.id.noticedetail_recyclerview, "field 'noticedetail_recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.noticeDetail_back, "field 'noticeDetailBack' and method 'onViewClicked'");
        target.noticeDetailBack = Utils.castView(view, R.id.noticeDetail_back, "field 'noticeDetailBack'", ImageView.class);
        view2131296989 = view;
        // DebouncingOnClickListener drops repeat clicks until its posted reset runs, so a quick
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.noticeDetailTitle = Utils.findRequiredViewAsType(source, R.id.notice_detail_title, "field 'noticeDetailTitle'", TextView.class);
        target.noticeDetailTime = Utils.findRequiredViewAsType(source, R.id.notice_detail_time, "field 'noticeDetailTime'", TextView.class);
        target.noticeDetailContent = Utils.findRequiredViewAsType(source, R.id.notice_detail_content, "field 'noticeDetailContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeDetailActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noticedetail_recyclerview = null;
        target.noticeDetailBack = null;
        target.noticeDetailTitle = null;
        target.noticeDetailTime = null;
        target.noticeDetailContent = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        view2131296989.setOnClickListener(null);
        view2131296989 = null;
    }
}
