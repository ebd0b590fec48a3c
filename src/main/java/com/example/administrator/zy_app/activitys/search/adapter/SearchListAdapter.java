/*
 * Adapts a list of ProductdatailBean search results to a list widget. getView inflates
 * search_edit_item_layout only for new rows, caches the child views in a ViewHolder kept in the
 * row's tag, then binds name, monthly sales, price, cost points, a score rounded to two decimals
 * and the product picture. update swaps the backing list and asks the widget to redraw;
 * SearchProductKeyAdapter reuses the same ViewHolder for the same layout.
 */
package com.example.administrator.zy_app.activitys.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.search.bean.SearchResultList;
import com.example.appframework.util.LangHelper;
import com.example.appframework.util.PicassoUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 商品查询Adapter
 */
public class SearchListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference: the constructor and update store the caller's list itself, so later
     * changes to it show on the next redraw.
     */
    private ArrayList<SearchResultList.DataBean.ProductdatailBean> mData;
    private final LayoutInflater inflater;

    public SearchListAdapter(Context context, ArrayList<SearchResultList.DataBean.ProductdatailBean> categoryList) {
        mContext = context;
        mData = categoryList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget gets zero rows instead of a failure here.
        if (mData == null || mData.size() == 0) {
            return 0;
        } else {
            return mData.size();
        }
    }

    @Override
    public SearchResultList.DataBean.ProductdatailBean getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // With a null parent the item root's XML layout params are not applied; the
            // findViewById lookups in the ViewHolder run only here, once per new row.
            convertView = inflater.inflate(R.layout.search_edit_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row brings its holder in the tag; every field below is set again because
            // the row may still show an earlier product.
            holder = (ViewHolder) convertView.getTag();
        }
        SearchResultList.DataBean.ProductdatailBean bean = mData.get(position);
        holder.good_des.setText(bean.getProductName());
        holder.sale_num_search.setText("月销量：" + bean.getProductmonthNum());
        holder.goods_money_search.setText("￥" + bean.getProductPriceRmb());
        // The cost price goes through String and Float before LangHelper formats it and the 贡献点
        // suffix is added.
        holder.productOffer_search.setText(LangHelper.formatNumber(Float.valueOf(String.valueOf(bean.getCostprice()))) + "贡献点");
        //评分
        if (bean.getParamscore() != null) {
            // save2point rounds the score, e.g. 4.567 becomes 4.57, and the rating bar gets that
            // same rounded value as a float.
            Double alreadygetPoint = save2point(bean.getParamscore());
            holder.sorce.setText("评分:" + alreadygetPoint);
            holder.ratingBar.setRating(alreadygetPoint.floatValue());
        } else {
            // A missing score shows as 5 and sets the rating to 5.
            holder.sorce.setText("评分:" + 5);
            holder.ratingBar.setRating((float) 5);
        }
        //图片
        RoundedImageView recommendImg = holder.recommend_img_search;
        PicassoUtils.loadImage(mContext, recommendImg, bean.getProductPic(), R.drawable.zy_zhanweitu01);
        return convertView;
    }


    public void update(ArrayList<SearchResultList.DataBean.ProductdatailBean> productdatail) {
        this.mData = productdatail;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        public View rootView;
        public TextView good_des;
        public RoundedImageView recommend_img_search;
        public TextView sale_num_search;
        public TextView goods_money_search;
        public TextView productOffer_search;
        public RatingBar ratingBar;
        public TextView sorce;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.good_des = (TextView) rootView.findViewById(R.id.good_des);
            this.recommend_img_search = (RoundedImageView) rootView.findViewById(R.id.recommend_img_search);
            this.sale_num_search = (TextView) rootView.findViewById(R.id.sale_num_search);
            this.goods_money_search = (TextView) rootView.findViewById(R.id.goods_money_search);
            this.productOffer_search = (TextView) rootView.findViewById(R.id.productOffer_search);
            this.ratingBar = (RatingBar) rootView.findViewById(R.id.ratingBar);
            this.sorce = (TextView) rootView.findViewById(R.id.sorce);
        }

    }


    //四舍五入保留2位小数
    private static Double save2point(Double value) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675, stored just below itself,
        // gives 2.67, while 4.567 gives 4.57.
        BigDecimal decimal = new BigDecimal(value);
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
