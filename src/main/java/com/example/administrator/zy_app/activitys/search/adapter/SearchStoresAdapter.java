/*
 * Binds store search results into recycler rows: each row shows the seller name and picture, a
 * label that depends on whether the store has products, and a nested grid of at most three of its
 * products. Tapping a grid cell opens ProductDetailActivity for that product's id. The base
 * adapter inflates fragment_search_result_store_item and supplies the context and the row click
 * listener given at construction.
 */
package com.example.administrator.zy_app.activitys.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.administrator.zy_app.activitys.market.bean.ProductStoreListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.recyclerview.weigth.MyGridView;
import com.example.appframework.util.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 重要：商家查询适配器 布局和商品有所差异
 */

public class SearchStoresAdapter extends BaseRecyclerViewAdapter<ProductStoreListBean.DataBean> {

    public SearchStoresAdapter(Context context, OnItemClickListner listner) {
        super(context, listner);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final ProductStoreListBean.DataBean item, int position) {
        TextView store_title = holder.getView(R.id.store_title);
        TextView store_goto = holder.getView(R.id.store_goto);
        ImageView store_icon = holder.getView(R.id.store_icon);
        MyGridView store_product_gridview = holder.getView(R.id.store_product_gridview);
        store_title.setText(item.getSellerName());
        PicassoUtils.loadImage(mContext, store_icon, item.getSellerPic(), R.drawable.zy_zhanweitu01);
        // productdatailBeans is created on each bind and captured by the click listener below, so
        // a grid index refers to this row's trimmed list.
        final List<ProductStoreListBean.DataBean.ProductdatailBean> detailList = item.getProductdatail();
        final ArrayList<ProductStoreListBean.DataBean.ProductdatailBean> productdatailBeans = new ArrayList<>();
        // 最多展示前三个商品
        if (detailList != null && detailList.size() > 0) {
            store_goto.setText("进店");
            // Lists of 1 or 2 are copied whole; for 3 or more only indexes 0 to 2 are taken, e.g.
            // a store with 7 products shows its first three.
            if (detailList.size() < 3) {
                productdatailBeans.addAll(detailList);
            } else {
                productdatailBeans.add(detailList.get(0));
                productdatailBeans.add(detailList.get(1));
                productdatailBeans.add(detailList.get(2));
            }
        } else {
            store_goto.setText("敬请期待");
        }
        // A new grid adapter and listener are set on each bind, replacing those left on a recycled
        // row; a store with no products gets an empty list.
        StoreProductGridAdapter adapter = new StoreProductGridAdapter(mContext, productdatailBeans);
        store_product_gridview.setAdapter(adapter);
        store_product_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // Only the id is sent, under "ProductDetailID", whereas SearchGoodsFragment puts
                // the whole bean under "ProductDetail".
                intent.putExtra("ProductDetailID", productdatailBeans.get(i).getProductid());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.fragment_search_result_store_item;
    }

}
