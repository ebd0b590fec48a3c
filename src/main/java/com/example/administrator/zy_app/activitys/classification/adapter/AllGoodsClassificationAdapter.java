/*
 * Backs a list or grid widget with the second-level entries of the classification tree, drawing
 * each as a title and a picture loaded through PicassoUtils. The constructor keeps the given list
 * itself rather than a copy, so later changes to it show once the owner refreshes the widget.
 */
package com.example.administrator.zy_app.activitys.classification.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.classification.bean.ClassificationTreeBean;
import com.example.appframework.util.PicassoUtils;

import java.util.ArrayList;

public class AllGoodsClassificationAdapter extends BaseAdapter {
    private ArrayList<ClassificationTreeBean.DataBean.OnlistBeanX> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    public AllGoodsClassificationAdapter(Context context, ArrayList<ClassificationTreeBean.DataBean.OnlistBeanX> list) {
        mData = list;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, which lets the adapter be built with a null
        // list.
        if (mData == null || mData.size() <= 0) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public ClassificationTreeBean.DataBean.OnlistBeanX getItem(int position) {
        // No bounds or null check, so callers pass a position below getCount().
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Reuse the recycled row and its ViewHolder from the tag when one is given, so
        // findViewById runs only when a row is first inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.goods_classification_item_layout, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ClassificationTreeBean.DataBean.OnlistBeanX onlistbeanx = mData.get(position);
        // The title is set on every bind, so a recycled row never keeps the text of its previous
        // item.
        viewHolder.goodTitle.setText(onlistbeanx.getItemName());
        PicassoUtils.loadImage(mContext, viewHolder.goodImg, onlistbeanx.getItemPic(), R.drawable.zy_zhanweitu01);
        return convertView;
    }

    public static class ViewHolder {

        public View rootView;
        public ImageView goodImg;
        public TextView goodTitle;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.goodImg = (ImageView) rootView.findViewById(R.id.good_img);
            this.goodTitle = (TextView) rootView.findViewById(R.id.good_title);


        }

    }
}
