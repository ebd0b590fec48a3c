/*
 * Binds ClassificationActivity's fields to its layout views and wires the back button and search
 * field clicks to the activity's handler methods; unbind undoes all of it.
 */
package com.example.administrator.zy_app.activitys.classification.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class ClassificationActivity_ViewBinding implements Unbinder {
	private ClassificationActivity target;

	/**
	 * These two views are kept so that unbind can detach the click listeners installed on them.
	 */
	private View classoficationBackView;
	private View editQueryView;

	@UiThread
	public ClassificationActivity_ViewBinding(ClassificationActivity target) {
		// Without an explicit source, the window's decor view is searched, so any view in the
		// activity's content can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ClassificationActivity_ViewBinding(final ClassificationActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the ID is absent, with the field and method named in the
		// message; castView then checks that the view is an ImageView.
		view = Utils.findRequiredView(source, R.id.classofication_back, "field 'mClassoficationBack' and method 'classofication_back'");
		target.mClassoficationBack = Utils.castView(view, R.id.classofication_back, "field 'mClassoficationBack'", ImageView.class);
		classoficationBackView = view;
		// The debouncing listener drops clicks that arrive before the previous click's re-enable
		// step has run on the main thread, so a quick double tap calls classofication_back once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.classofication_back();
			}
		});
		target.classofication_banner = Utils.findRequiredViewAsType(source, R.id.classofication_banner, "field 'classofication_banner'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.edit_query, "field 'mEditQuery' and method 'edit_query'");
		target.mEditQuery = Utils.castView(view, R.id.edit_query, "field 'mEditQuery'", TextView.class);
		editQueryView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.edit_query();
			}
		});
		target.mTopCategoryLv = Utils.findRequiredViewAsType(source, R.id.top_category_lv, "field 'mTopCategoryLv'", ListView.class);
		target.classoficationContainerDetails = Utils.findRequiredViewAsType(source, R.id.classofication_container_details, "field 'classoficationContainerDetails'", LinearLayout.class);
		target.classoficationContainerScrollview = Utils.findRequiredViewAsType(source, R.id.classofication_container_scrollview, "field 'classoficationContainerScrollview'", ScrollView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ClassificationActivity target = this.target;
		// A second unbind throws here, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mClassoficationBack = null;
		target.classofication_banner = null;
		target.mEditQuery = null;
		target.mTopCategoryLv = null;
		target.classoficationContainerDetails = null;
		target.classoficationContainerScrollview = null;

		// The listeners are removed through the saved views, because the activity's fields were
		// nulled just above and no longer reach them.
		classoficationBackView.setOnClickListener(null);
		classoficationBackView = null;
		editQueryView.setOnClickListener(null);
		editQueryView = null;
	}
}
