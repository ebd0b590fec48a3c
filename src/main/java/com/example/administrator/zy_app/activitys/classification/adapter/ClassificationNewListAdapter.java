/*
 * Fills the first-level column of the new classification screen, one row per Data1Bean, and marks
 * one row as selected. changeItem only stores the chosen index, and getView compares each position
 * with it. A match gets accent bold text, a grey background and the bar shown. Any other row gets
 * the unselected color, a white background and the bar hidden.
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
import com.example.administrator.zy_app.activitys.classification.bean.ClassificationNewTreeBean;

import java.util.List;

public class ClassificationNewListAdapter extends BaseAdapter {

    private List<ClassificationNewTreeBean.Data1Bean> mData;
    private final LayoutInflater inflater;
    private Context mContext;

    public ClassificationNewListAdapter(Context context, List<ClassificationNewTreeBean.Data1Bean> list) {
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
    public ClassificationNewTreeBean.Data1Bean getItem(int position) {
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
        ClassificationNewTreeBean.Data1Bean bean = mData.get(position);

        // Both branches set text color, background, bar visibility and typeface, so a recycled row
        // shows nothing of the row it last displayed.
        if (position == changeItemPosition) {
            viewHolder.classoficationItemBarTitle.setText(bean.getItemName());
            viewHolder.classoficationItemBarTitle.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            viewHolder.classoficationItemBar.setVisibility(View.VISIBLE);
            viewHolder.classoficationItemBarTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 字体加粗
            // Color.parseColor takes this #RRGGBB string, which gives a light grey.
            viewHolder.classoficationItemBarTitle.setBackgroundColor(Color.parseColor("#f5f5f5"));
        } else {
            viewHolder.classoficationItemBarTitle.setText(bean.getItemName());
            viewHolder.classoficationItemBarTitle.setTextColor(mContext.getResources().getColor(R.color.app_module_unselected));
            viewHolder.classoficationItemBarTitle.setBackgroundColor(Color.WHITE);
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
     * Only records the index, so the list shows the new selection after the caller refreshes it,
     * for example with notifyDataSetChanged.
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
