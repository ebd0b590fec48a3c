/*
 * Implements ButterKnife's Unbinder for ClassificationNewActivity. The constructor finds the four
 * bound views under a root view, stores them in the activity's fields, and wires the back and
 * search views to classofication_back and edit_query. unbind undoes all of this once.
 */
package com.example.administrator.zy_app.activitys.classification.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class ClassificationNewActivity_ViewBinding implements Unbinder {
    private ClassificationNewActivity target;

    /**
     * These fields keep the two click-wired views so unbind can remove their listeners later.
     */
    private View view2131296450;
    private View view2131296538;

    @UiThread
    public ClassificationNewActivity_ViewBinding(ClassificationNewActivity target) {
        // The activity's decor view serves as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassificationNewActivity_ViewBinding(final ClassificationNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, and the message names both
        // the field and the method that needed it.
        view = Utils.findRequiredView(source, R.id.classofication_back, "field 'mClassoficationBack' and method 'classofication_back'");
        target.mClassoficationBack = Utils.castView(view, R.id.classofication_back, "field 'mClassoficationBack'", ImageView.class);
        view2131296450 = view;
        // DebouncingOnClickListener filters quick repeat clicks, so a double tap on back calls
        // classofication_back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.classofication_back();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_query, "field 'mEditQuery' and method 'edit_query'");
        target.mEditQuery = Utils.castView(view, R.id.edit_query, "field 'mEditQuery'", TextView.class);
        view2131296538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.edit_query();
            }
        });
        target.mTopCategoryLv = Utils.findRequiredViewAsType(source, R.id.top_category_lv, "field 'mTopCategoryLv'", ListView.class);
        target.fl_classfication = Utils.findRequiredViewAsType(source, R.id.fragment_classfication, "field 'fl_classfication'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassificationNewActivity target = this.target;
        // The target is cleared first, so a second unbind call fails here instead of nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClassoficationBack = null;
        target.mEditQuery = null;
        target.mTopCategoryLv = null;
        target.fl_classfication = null;

        // Removing the listeners drops the anonymous listeners' references to the activity held by
        // the views.
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
        view2131296538.setOnClickListener(null);
        view2131296538 = null;
    }
}
