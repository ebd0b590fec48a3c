/*
 * Feeds a grid with one cell per ProductStoreListBean.DataBean.ProductdatailBean, showing its
 * picture, name and price in the shop_store_gridview_item_layout cell. The list given to the
 * constructor is kept as is and never replaced, so changes the caller makes to it show up after
 * notifyDataSetChanged.
 */
package com.example.administrator.zy_app.activitys.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.market.bean.ProductStoreListBean;
import com.example.appframework.util.PicassoUtils;

import java.util.ArrayList;

/**
 * 商家查询结果里的商品小格子：图片、名称、价格（用店铺商品格子的布局）
 */
public class StoreProductGridAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ProductStoreListBean.DataBean.ProductdatailBean> mData;
    private LayoutInflater mInflater;

    public StoreProductGridAdapter(Context context, ArrayList<ProductStoreListBean.DataBean.ProductdatailBean> productdatailBeans) {
        mContext = context;
        mData = productdatailBeans;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reads as empty. getItem and getView assume a non-null list and an index
        // below getCount.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching it, so the grid's layout params apply;
            // recycled cells skip this step.
            convertView = mInflater.inflate(R.layout.shop_store_gridview_item_layout, parent, false);
        }
        // The child views are looked up on every call, whether the cell is new or recycled.
        ImageView goodsIcon = (ImageView) convertView.findViewById(R.id.shop_store_goods_icon);
        TextView goodsName = (TextView) convertView.findViewById(R.id.shop_store_goods_name);
        TextView goodsPrice = (TextView) convertView.findViewById(R.id.shop_store_goods_price);
        ProductStoreListBean.DataBean.ProductdatailBean bean = mData.get(position);
        // The drawable id is passed along with the picture URL for every cell.
        PicassoUtils.loadImage(mContext, goodsIcon, bean.getProductPic(), R.drawable.zy_zhanweitu01);
        goodsName.setText(bean.getProductName());
        // The price is appended after the ￥ sign as it is, with no formatting.
        goodsPrice.setText("￥" + bean.getProductPriceRmb());
        return convertView;
    }
}
