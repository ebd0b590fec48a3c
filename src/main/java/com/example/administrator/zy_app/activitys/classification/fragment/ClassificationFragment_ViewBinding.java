/*
 * Connects ClassificationFragment's recycler view and top image fields to views in the inflated
 * layout, and clears them again on unbind.
 */
package com.example.administrator.zy_app.activitys.classification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.zy_app.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
	private ClassificationFragment target;

	@UiThread
	public ClassificationFragment_ViewBinding(ClassificationFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the ID is absent from source or the view has another
		// type, so the layout must contain both views.
		target.recyclerviewClassfication = Utils.findRequiredViewAsType(source, R.id.recyclerview_classfication, "field 'recyclerviewClassfication'", RecyclerView.class);
		target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ClassificationFragment target = this.target;
		// A second unbind fails here, because the first one set the target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerviewClassfication = null;
		target.iv_top = null;
	}
}
