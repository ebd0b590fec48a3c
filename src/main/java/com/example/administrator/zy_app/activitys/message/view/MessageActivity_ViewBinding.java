/*
 * Wires MessageActivity to its layout for Butter Knife. The constructor looks up each required
 * view by id, stores it in the activity's annotated fields, and routes clicks on clear_message to
 * onClickView through a debouncing listener. unbind reverses all of it. Each lookup is required,
 * so the layout must already contain every one of these ids.
 */
package com.example.administrator.zy_app.activitys.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    /**
     * Holds the clear_message view so that unbind can detach its click listener after the activity
     * fields are cleared.
     */
    private View view2131296458;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        // With no explicit root the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        target.messageRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_recyclerview, "field 'messageRecyclerView'", RecyclerView.class);
        target.gotoLoginView = Utils.findRequiredViewAsType(source, R.id.gotoLoginView, "field 'gotoLoginView'", RelativeLayout.class);
        target.gotoLigin = Utils.findRequiredViewAsType(source, R.id.gotoLigin, "field 'gotoLigin'", LinearLayout.class);
        target.emptyTipMsg = Utils.findRequiredViewAsType(source, R.id.empty_tip_msg, "field 'emptyTipMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clear_message, "method 'onClickView'");
        view2131296458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageActivity target = this.target;
        // A second call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageRecyclerView = null;
        target.gotoLoginView = null;
        target.gotoLigin = null;
        target.emptyTipMsg = null;

        view2131296458.setOnClickListener(null);
        view2131296458 = null;
    }
}
