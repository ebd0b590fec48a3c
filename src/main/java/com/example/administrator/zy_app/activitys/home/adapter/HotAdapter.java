/*
 * Shows hot products as rows with only a picture. The shared base adapter inflates home_hot_item
 * for each row, and bindData loads each item's m_pic address with a fixed placeholder drawable.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.ProductHotBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.PicassoUtils;

/**
 * 热门商品适配器
 */

public class HotAdapter extends BaseRecyclerViewAdapter<ProductHotBean.DataBean> {

    public HotAdapter(Context context, BaseRecyclerViewAdapter.OnItemClickListner onItemClickListner) {
        super(context, onItemClickListner);
    }

    @Override
    protected void bindData(BaseViewHolder holder, ProductHotBean.DataBean dataBean, int position) {
        ImageView goodImg = (ImageView) holder.getView(R.id.good_img);
        // No text is bound, since the row carries only the image, and the position argument plays
        // no part.
        PicassoUtils.loadImage(mContext, goodImg, dataBean.getM_pic(), R.drawable.zy_zhanwei_yuan);
    }

    @Override
    protected int initLayoutInflater() {
        //加载热门商品布局
        return R.layout.home_hot_item;
    }
}
