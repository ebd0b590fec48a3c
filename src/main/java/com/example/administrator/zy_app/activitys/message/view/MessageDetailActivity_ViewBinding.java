/*
 * Binds MessageDetailActivity's back button and recycler view for Butter Knife and sends
 * back-button clicks through a debouncing listener to onClickView. unbind clears both fields and
 * the listener.
 */
package com.example.administrator.zy_app.activitys.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    /**
     * Kept so that unbind can remove the back button's click listener.
     */
    private View view2131296842;

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
        this.target = target;

        View view;
        // The back button is looked up once and used twice. It is cast to ImageView for the field
        // and also kept as the click target, so a view of any other type fails at the cast.
        view = Utils.findRequiredView(source, R.id.message_detail_back, "field 'message_detail_back' and method 'onClickView'");
        target.message_detail_back = Utils.castView(view, R.id.message_detail_back, "field 'message_detail_back'", ImageView.class);
        view2131296842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        target.messageRecyclerView = Utils.findRequiredViewAsType(source, R.id.message_detail_recyclerview, "field 'messageRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailActivity target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message_detail_back = null;
        target.messageRecyclerView = null;

        view2131296842.setOnClickListener(null);
        view2131296842 = null;
    }
}
