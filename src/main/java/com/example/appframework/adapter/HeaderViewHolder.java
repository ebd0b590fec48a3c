/*
 * Holds the header row's LinearLayout, which the adapter fills with header views; ButterKnife.bind
 * assigns it from the header_view_root id in the constructor.
 */
package com.example.appframework.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.appframework.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.header_view_root)
    public LinearLayout headerViewRoot;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
