/*
 * Binds product search results into rows of fragment_search_result_goods_item: the base recycler
 * adapter inflates that layout and calls bindData for each DataBean, which hands the product
 * picture to PicassoUtils and fills five text views from the bean.
 */
package com.example.administrator.zy_app.activitys.search.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.PicassoUtils;

/**
 * 通过搜索获取到的 查询商品适配器
 */

public class SearchGoodsAdapter extends BaseRecyclerViewAdapter<ProductListBean.DataBean> {

    public SearchGoodsAdapter(Context context, OnItemClickListner listner) {
        super(context, listner);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final ProductListBean.DataBean item, int position) {
        ImageView goods_img = holder.getView(R.id.goods_img);
        TextView good_describe = holder.getView(R.id.good_describe);
        TextView goods_sorce = holder.getView(R.id.goods_sorce);
        TextView goods_sale_num = holder.getView(R.id.goods_sale_num);
        TextView goods_give_point = holder.getView(R.id.goods_give_point);
        TextView goods_price = holder.getView(R.id.goods_price);
        PicassoUtils.loadImage(mContext, goods_img, item.getProductPic(), R.drawable.zy_shouye_tupian2);
        good_describe.setText(item.getProductContents());
        goods_sorce.setText("评分3.9");
        // The count is wrapped in String.valueOf so setText takes it as text; a bare int would
        // pick the setText(int) overload, which looks up a string resource id.
        goods_sale_num.setText(String.valueOf(item.getDownRealNum()));
        // Offer and price are joined into fixed labels, e.g. an offer of 20 shows "赠送20免费积分" and a
        // price of 9.9 shows "￥9.9".
        goods_give_point.setText("赠送" + item.getProductOffer() + "免费积分");
        goods_price.setText("￥" + item.getProductPriceRmb());
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.fragment_search_result_goods_item;
    }
}
