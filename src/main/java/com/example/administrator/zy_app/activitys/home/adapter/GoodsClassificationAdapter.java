/*
 * Supplies category cells to an AdapterView from a list of product items. It reuses recycled cells
 * through a ViewHolder stored in each view's tag. Each cell shows the item name, or a placeholder
 * title, and loads the item picture, passing a different drawable for the final cell.
 * MyWalletGridAdapter uses this ViewHolder for the same cell layout.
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
import com.example.administrator.zy_app.activitys.home.bean.ProductItemBean;
import com.example.appframework.util.PicassoUtils;

import java.util.ArrayList;

/**
 * 商品分类列表adapter
 */

public class GoodsClassificationAdapter extends BaseAdapter {
    private ArrayList<ProductItemBean.DataBean> mData;
    private Context mContext ;
    private LayoutInflater mInflater;

    public GoodsClassificationAdapter(Context context,ArrayList<ProductItemBean.DataBean> dataBeans){
        mData = dataBeans ;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero cells, so getItem and getView are not asked for any
        // position.
        if(null != mData && mData.size() > 0){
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
        // The position doubles as the id, so ids follow list order rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(null == convertView){
           // On first use of a cell the view is inflated, its holder is built once, and the holder
           // is stored in the tag so later reuse skips the findViewById lookups.
           convertView =  mInflater.inflate(R.layout.home_goods_classification_item , null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            // A recycled cell brings back its holder; the cast holds because every cell is made by
            // the branch above.
            holder = (ViewHolder) convertView.getTag();
        }
        ProductItemBean.DataBean dataBean = mData.get(position);
        if (!TextUtils.isEmpty(dataBean.getItemName())) {
            holder.goodTitle.setText(dataBean.getItemName());
        } else {
            holder.goodTitle.setText("暂无标题");
        }
        // With 6 items, only position 5 passes zy_shouye_gengduo1; positions 0 to 4 pass
        // zy_zhanwei_yuan.
        if (position == mData.size() -1) {
            PicassoUtils.loadImage(mContext, holder.goodImg, dataBean.getItemPic(),
                    R.drawable.zy_shouye_gengduo1);
        } else {
            PicassoUtils.loadImage(mContext, holder.goodImg, dataBean.getItemPic(),
                    R.drawable.zy_zhanwei_yuan);
        }
        return convertView;
    }

    /**
     * Caches the image and title views of one cell; rootView is the cell itself.
     */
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
