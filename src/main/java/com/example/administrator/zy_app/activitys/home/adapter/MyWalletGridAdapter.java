/*
 * Fills the wallet screen's grid from local entries, each carrying a title and a drawable
 * resource. It inflates the same cell layout as GoodsClassificationAdapter and stores that class's
 * ViewHolder in the view tag, so both adapters stay tied to home_goods_classification_item. Images
 * are loaded from resource ids, not from addresses.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.MyWalletGridBean;
import com.example.appframework.util.PicassoUtils;

import java.util.ArrayList;

/**
 * 我的钱包GridView适配器
 */

public class MyWalletGridAdapter extends BaseAdapter {
    private ArrayList<MyWalletGridBean> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public MyWalletGridAdapter(Context context, ArrayList<MyWalletGridBean> myWalletGridBeans){
        this.mData = myWalletGridBeans;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero cells.
        if (null != mData && mData.size() > 0 ) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder type is GoodsClassificationAdapter.ViewHolder; the cast in the else branch
        // holds because every cell here is made by the branch just below.
        GoodsClassificationAdapter.ViewHolder holder;
        if(null == convertView){
            convertView =  mInflater.inflate(R.layout.home_goods_classification_item , null);
            holder = new GoodsClassificationAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (GoodsClassificationAdapter.ViewHolder) convertView.getTag();
        }
        MyWalletGridBean dataBean = mData.get(position);
        // A null or empty title shows 暂无标题, the same fallback the category grid uses.
        if (!TextUtils.isEmpty(dataBean.getTitle())) {
            holder.goodTitle.setText(dataBean.getTitle());
        } else {
            holder.goodTitle.setText("暂无标题");
        }
        // Every cell, the last one included, uses the same resource loader with no placeholder
        // drawable, unlike the category grid.
        PicassoUtils.loadResImage(mContext, holder.goodImg, dataBean.getImgRes());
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
