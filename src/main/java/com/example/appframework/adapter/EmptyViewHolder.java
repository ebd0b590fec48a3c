/*
 * Holds the empty-state row's image, tip text and root view, which ButterKnife.bind fills from the
 * inflated view using the annotated ids; the adapter reads them right after construction.
 */
package com.example.appframework.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.appframework.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_empty)
    public ImageView img;
    @BindView(R.id.empty_tip_tv)
    public TextView tipTv;
    @BindView(R.id.emptyRootView) public View emptyRootView;
    public EmptyViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
