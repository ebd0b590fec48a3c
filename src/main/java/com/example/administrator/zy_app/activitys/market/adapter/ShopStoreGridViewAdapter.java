/*
 * Fills each grid cell of a store's product list with the product's picture, name, RMB price and
 * monthly sales. The base adapter provides the context, the cell layout from initLayoutInflater
 * and the click handling. bindData only copies fields from one ProductListBean.DataBean into the
 * holder's views.
 */
package com.example.administrator.zy_app.activitys.market.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.PicassoUtils;

public class ShopStoreGridViewAdapter extends BaseRecyclerViewAdapter<ProductListBean.DataBean> {
    public ShopStoreGridViewAdapter(Context context, OnItemClickListner onItemClickListner) {
        super(context, onItemClickListner);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.shop_store_gridview_item_layout;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ProductListBean.DataBean dataBean, int position) {

        ImageView goodsIcon = holder.getView(R.id.shop_store_goods_icon);
        TextView goodsName = holder.getView(R.id.shop_store_goods_name);
        TextView goodsPrice = holder.getView(R.id.shop_store_goods_price);
        TextView saleCount = holder.getView(R.id.shop_store_goods_saleCount);

        // The product picture loads asynchronously, with a placeholder drawable passed to the
        // loader.
        PicassoUtils.loadImage(mContext, goodsIcon, dataBean.getProductPic(), R.drawable.zy_zhanweitu01);
        goodsName.setText(dataBean.getProductName());
        // The price is shown as its raw String.valueOf text, with no currency sign or formatting
        // applied.
        goodsPrice.setText(String.valueOf(dataBean.getProductPriceRmb()));
        // The monthly count is followed by a fixed 'people paid' suffix, e.g. 42 shows as 42人付款.
        saleCount.setText(dataBean.getProductmonthNum() + "人付款");
    }
}
