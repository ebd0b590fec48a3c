/*
 * Caches child view lookups by id so findViewById runs once per id for each row. A missing id
 * stores null, so the search repeats on each call; the cast to T is unchecked.
 */
package com.example.appframework.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 基类ViewHolder
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        T t = (T) views.get(id);
        if (t == null) {
            t = (T) itemView.findViewById(id);
            views.put(id, t);
        }
        return t;
    }

    public View getItemView() {
        return itemView;
    }

}
