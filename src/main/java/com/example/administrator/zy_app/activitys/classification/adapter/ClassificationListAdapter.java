/*
 * Fills the first-level classification column, one row per top entry, and styles one row as
 * selected. The selected index is kept in changeItemPosition. changeItem only stores it, and
 * getView compares each position against it. A match gets accent bold text with the bar shown, and
 * any other row gets grey plain text with the bar hidden.
 */
package com.example.administrator.zy_app.activitys.classification.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.classification.bean.ClassificationTreeBean;

import java.util.List;

public class ClassificationListAdapter extends BaseAdapter {

    private List<ClassificationTreeBean.DataBean> mData;
    private final LayoutInflater inflater;
    private Context mContext;

    public ClassificationListAdapter(Context context, List<ClassificationTreeBean.DataBean> list) {
        mContext = context;
        mData = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Null or empty data gives zero rows.
        if (mData == null || mData.size() < 1) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public ClassificationTreeBean.DataBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is used as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated with a null parent, so layout params on the root of the item layout are not
            // applied.
            convertView = inflater.inflate(R.layout.classification_list_title_bar_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ClassificationTreeBean.DataBean bean = mData.get(position);

        // Text color, bar visibility and typeface are set in both branches, since a recycled row
        // keeps whatever the row before it had.
        if (position == changeItemPosition) {
            viewHolder.classoficationItemBarTitle.setText(bean.getItemName());
            viewHolder.classoficationItemBarTitle.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            viewHolder.classoficationItemBar.setVisibility(View.VISIBLE);
            viewHolder.classoficationItemBarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 字体加粗
        } else {
            viewHolder.classoficationItemBarTitle.setText(bean.getItemName());
            viewHolder.classoficationItemBarTitle.setTextColor(mContext.getResources().getColor(R.color.app_module_unselected));
            viewHolder.classoficationItemBarTitle.setBackgroundColor(Color.parseColor("#f5f5f5"));
            viewHolder.classoficationItemBar.setVisibility(View.GONE);
            viewHolder.classoficationItemBarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));// 由于adapter复用，必须复原之前的字体样式
        }

        return convertView;
    }

    /**
     * Starts at 0, so the first row is drawn as selected until changeItem is called.
     */
    private int changeItemPosition;

    /**
     * Does not refresh the list, so the caller must redraw it, for example with
     * notifyDataSetChanged. For instance, changeItem(2) followed by a refresh makes row 2 bold.
     */
    public void changeItem(int onClick) {
        changeItemPosition = onClick;
    }

    public static class ViewHolder {

        public View rootView;
        public TextView classoficationItemBarTitle;
        public View classoficationItemBar;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.classoficationItemBarTitle = (TextView) rootView.findViewById(R.id.classofication_item_bar_title);
            this.classoficationItemBar = rootView.findViewById(R.id.classofication_item_bar);
        }

    }
}
