/*
 * Adapts a list of SearchProductKeyBean.DataBean keyword entries to a list widget, using the same
 * row layout and the ViewHolder class of SearchListAdapter. getView inflates a row only when none
 * is recycled and keeps the holder in its tag for reuse; update swaps in a new list and triggers a
 * redraw.
 */
package com.example.administrator.zy_app.activitys.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.search.bean.SearchProductKeyBean;

import java.util.ArrayList;

/**
 * @类说明： 关键推荐词 Adapter
 */

public class SearchProductKeyAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<SearchProductKeyBean.DataBean> mData;
    private final LayoutInflater inflater;

    public SearchProductKeyAdapter(Context context, ArrayList<SearchProductKeyBean.DataBean> categoryList) {
        mContext = context;
        mData = categoryList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget gets zero rows.
        if (mData == null || mData.size() == 0) {
            return 0;
        } else {
            return mData.size();
        }
    }

    @Override
    public SearchProductKeyBean.DataBean getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Tags on these rows hold SearchListAdapter.ViewHolder, so the cast below depends on each
        // recycled row having been created by this method.
        SearchListAdapter.ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.search_edit_item_layout, null);
            holder = new SearchListAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SearchListAdapter.ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    /**
     * The new list is held by reference; notifyDataSetChanged makes the widget call getCount and
     * getView again.
     */
    public void update(ArrayList<SearchProductKeyBean.DataBean> productdatail) {
        this.mData = productdatail;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public View rootView;
        public ViewHolder(View rootView) {
            this.rootView = rootView;
        }

    }
}
