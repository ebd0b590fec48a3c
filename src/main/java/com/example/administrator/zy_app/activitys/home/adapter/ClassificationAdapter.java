/*
 * Binds product category entries into rows of the shared recycler base adapter: the base class
 * inflates the layout returned by initLayoutInflater, then calls bindData for each position, which
 * sets a title and starts loading the item picture.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.ProductItemBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.PicassoUtils;

/**
 * 商品分类适配器
 */

public class ClassificationAdapter extends BaseRecyclerViewAdapter<ProductItemBean.DataBean> {

    public ClassificationAdapter(Context context, BaseRecyclerViewAdapter.OnItemClickListner onItemClickListner) {
        super(context, onItemClickListner);
    }

    @Override
    protected void bindData(BaseViewHolder holder, ProductItemBean.DataBean dataBean, int position) {
        ImageView goodImg = (ImageView) holder.getView(R.id.good_img);
        TextView goodTitle = (TextView) holder.getView(R.id.good_title);
        // A null or empty item name falls back to the fixed placeholder title, so no row is left
        // without text.
        if (!TextUtils.isEmpty(dataBean.getItemName())) {
            goodTitle.setText(dataBean.getItemName());
        } else {
            goodTitle.setText("暂无标题");
        }
        // Only the final row passes zy_shouye_gengduo1 to the loader, and the others pass
        // zy_zhanwei_yuan; with 8 items, position 7 gets the first drawable and positions 0 to 6
        // get the second.
        if (position == getItemCount() - 1) {
            PicassoUtils.loadImage(mContext, goodImg, dataBean.getItemPic(), R.drawable.zy_shouye_gengduo1);
        } else {
            PicassoUtils.loadImage(mContext, goodImg, dataBean.getItemPic(), R.drawable.zy_zhanwei_yuan);
        }
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.home_classification_item;
    }
}
