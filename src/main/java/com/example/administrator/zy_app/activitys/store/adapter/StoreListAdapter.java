/*
 * Recycler adapter that inflates the store row layout for each item and fills each row's views in
 * bindData, reporting clicks to the listener given to the base adapter.
 */
package com.example.administrator.zy_app.activitys.store.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.store.bean.StoreListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;

public class StoreListAdapter extends BaseRecyclerViewAdapter<StoreListBean> {
    public StoreListAdapter(Context mContext, OnItemClickListner onItemClickListner) {
        super(mContext, onItemClickListner);
    }

    /**
     * Looks up the icon, title and three price labels in the row, lowers the price label
     * backgrounds' opacity and sets the title text.
     */
    @Override
    protected void bindData(BaseViewHolder holder, StoreListBean data, int position) {
        ImageView storeIcon = (ImageView) holder.getView(R.id.store_icon);
        TextView storeTitle = (TextView) holder.getView(R.id.store_title);
        TextView store_goods_one_price = (TextView) holder.getView(R.id.store_goods_one_price);
        TextView store_goods_two_price = (TextView) holder.getView(R.id.store_goods_two_price);
        TextView store_goods_three_price = (TextView) holder.getView(R.id.store_goods_three_price);
        // Drawable alpha runs from 0 to 255, so 100 leaves each price label's background about 39%
        // opaque.
        store_goods_one_price.getBackground().setAlpha(100);
        store_goods_two_price.getBackground().setAlpha(100);
        store_goods_three_price.getBackground().setAlpha(100);
        // The title comes from the row position, e.g. position 2 shows 店铺名称2.
        storeTitle.setText("店铺名称"+position);

    }

    /**
     * Row layout that the base adapter inflates for every position.
     */
    @Override
    protected int initLayoutInflater() {
        return R.layout.store_recyclerview_item_layout;
    }
}
