/*
 * Adds spacing around RecyclerView grid items so that every column ends up the same width. The
 * left and right insets are split per column from spacing and spanCount. When includeEdge is set,
 * the outer edges also get the full spacing.
 */
package com.example.appframework.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView网格分割线
 */
public class GridDivider extends RecyclerView.ItemDecoration {
	private int spanCount;
	private int spacing;
	private boolean includeEdge;

	/**
	 * @param spanCount   列数
	 * @param spacing     间隔
	 * @param includeEdge 是否有边缘对称
	 */
	public GridDivider(int spanCount, int spacing, boolean includeEdge) {
		super();
		this.spanCount = spanCount;
		this.spacing = spacing;
		this.includeEdge = includeEdge;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		// Assumes every item occupies one span, so the column is simply the position modulo
		// spanCount.
		int column = position % spanCount;

		if (includeEdge) {
			// Each column gets left + right = spacing + spacing/spanCount. For example, with
			// spanCount 3 and spacing 30, the insets are col0 30/10, col1 20/20 and col2 10/30.
			outRect.left = spacing - column * spacing / spanCount;
			outRect.right = (column + 1) * spacing / spanCount;

			// Only the first row gets top spacing; every row gets bottom spacing, so the gaps
			// between rows are a single spacing.
			if (position < spanCount) {
				outRect.top = spacing;
			}
			outRect.bottom = spacing;
		} else {
			// Here the outer edges get 0 and each column gets spacing − spacing/spanCount. For
			// example, with 3 columns and spacing 30, the insets are 0/20, 10/10 and 20/0.
			outRect.left = column * spacing / spanCount;
			outRect.right = spacing - (column + 1) * spacing / spanCount;
			if (position >= spanCount) {
				outRect.top = spacing;
			}
		}
	}

}
