/*
 * Shows each ProductItemBean.DataBean as one text label in a recycler list; the base adapter
 * inflates the row layout named by initLayoutInflater, calls bindData per position and passes row
 * clicks to the listener given at construction.
 */
package com.example.administrator.zy_app.activitys.search.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.ProductItemBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;

/**
 * 用于显示 topItem 数据
 */
public class HotLabelAdapter extends BaseRecyclerViewAdapter<ProductItemBean.DataBean> {
    public HotLabelAdapter(Context context, OnItemClickListner listner) {
        super(context, listner);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final ProductItemBean.DataBean item, int position) {
        // Only the item name is bound; the position and the bean's other fields are not used here.
        TextView tv_label = holder.getView(R.id.tv_label);
        tv_label.setText(item.getItemName());
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.search_hot_label_item;
    }
}
