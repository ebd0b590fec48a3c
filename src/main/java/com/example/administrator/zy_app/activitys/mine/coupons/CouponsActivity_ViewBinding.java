/*
 * Connects CouponsActivity's annotated fields and its onClickView handler to views in the layout,
 * then releases them again. The constructor looks up each required view by id, assigns it to the
 * activity's field and attaches a debounced click listener for the four clickable views. It keeps
 * those four views in its own fields, so unbind() can detach their listeners later. unbind() may
 * be called only once, and it nulls both the activity's fields and its own.
 */
package com.example.administrator.zy_app.activitys.mine.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class CouponsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(). A null value here marks the bindings as
     * already released.
     */
    private CouponsActivity target;

    /**
     * The four view fields are held only so that unbind() can remove the click listeners it
     * attached.
     */
    private View view2131296961;

    private View view2131296960;

    private View view2131296962;

    private View view2131296958;

    @UiThread
    public CouponsActivity_ViewBinding(CouponsActivity target) {
        // Uses the window's decor view as the root, so the lookups search the activity's whole
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponsActivity_ViewBinding(final CouponsActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers raise an error when the id is missing or the view has the wrong
        // type, and the description string names the field in that error.
        target.couponsExpandableListView = Utils.findRequiredViewAsType(source, R.id.my_coupons_expandableListView, "field 'couponsExpandableListView'", ExpandableListView.class);
        target.emptyRootView = Utils.findRequiredViewAsType(source, R.id.emptyRootView, "field 'emptyRootView'", LinearLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        // Views that need both a field and a click handler are looked up first, then cast into the
        // field, and the same view then gets the listener.
        view = Utils.findRequiredView(source, R.id.my_coupons_manager, "field 'couponsManager' and method 'onClickView'");
        target.couponsManager = Utils.castView(view, R.id.my_coupons_manager, "field 'couponsManager'", CheckBox.class);
        view2131296960 = view;
        // A DebouncingOnClickListener ignores clicks that come too soon after the last one it
        // accepted, so a double tap does not run onClickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.managerGroup = Utils.findRequiredViewAsType(source, R.id.mine_favorities_manager_group, "field 'managerGroup'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.my_coupons_manager_chooseall, "field 'managerChooseall' and method 'onClickView'");
        target.managerChooseall = Utils.castView(view, R.id.my_coupons_manager_chooseall, "field 'managerChooseall'", CheckBox.class);
        view2131296961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_coupons_manager_delete, "field 'managerDelete' and method 'onClickView'");
        target.managerDelete = Utils.castView(view, R.id.my_coupons_manager_delete, "field 'managerDelete'", TextView.class);
        view2131296962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The back button has no field on the activity. Only its click handler is wired.
        view = Utils.findRequiredView(source, R.id.my_coupons_back, "method 'onClickView'");
        view2131296958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponsActivity target = this.target;
        // A second call to unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view references so it no longer points at the unbound views.
        target.couponsExpandableListView = null;
        target.emptyRootView = null;
        target.ll_content = null;
        target.couponsManager = null;
        target.managerGroup = null;
        target.managerChooseall = null;
        target.managerDelete = null;

        // Detaches each listener before dropping the saved view, so the views stop calling into
        // the activity.
        view2131296960.setOnClickListener(null);
        view2131296960 = null;
        view2131296961.setOnClickListener(null);
        view2131296961 = null;
        view2131296962.setOnClickListener(null);
        view2131296962 = null;
        view2131296958.setOnClickListener(null);
        view2131296958 = null;
    }
}
