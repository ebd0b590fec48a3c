/*
 * The layout is never patched in place. setAdapter moves the observer to the new adapter and
 * reloads, and the observer reloads on both change and invalidation. Each reload removes every
 * child and builds each position again from the adapter.
 */
package com.example.appframework.recyclerview.flowtaglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.example.appframework.recyclerview.weigth.WrapLayout;

/**
 * 由 ListAdapter 提供子 View 的自动换行布局；adapter 的 notifyDataSetChanged 会重建全部子 View。
 * adapter 实现 OnInitSelectedPosition 时，按它设置各标签的初始选中状态。
 */
public class FlowTagLayout extends WrapLayout {

    private ListAdapter mAdapter;
    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter stops its later changes from rebuilding this layout.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        reloadData();
    }

    private void reloadData() {
        // Views are removed before the null check, so setting a null adapter leaves the layout
        // empty.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // convertView is always null, so the adapter builds a new view for every position; no
            // views are reused.
            View child = mAdapter.getView(i, null, this);
            if (mAdapter instanceof OnInitSelectedPosition) {
                // The initial selected state is set before the child is added.
                child.setSelected(((OnInitSelectedPosition) mAdapter).isSelectedPosition(i));
            }
            addView(child);
        }
    }
}
