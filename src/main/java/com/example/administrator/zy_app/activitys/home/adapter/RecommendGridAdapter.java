/*
 * Binds product list items to a grid-style RecyclerView cell. bindData loads the rounded product
 * picture and writes the name, rating, monthly sales, formatted RMB price and contribution points
 * into each cell. RecommendListAdapter and RecommendList2Adapter do the same binding with other
 * layouts.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.GlideUtils;
import com.example.appframework.util.LangHelper;
import com.example.appframework.util.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecommendGridAdapter extends BaseRecyclerViewAdapter<ProductListBean.DataBean> {

    public RecommendGridAdapter(Context context, OnItemClickListner onItemClickListner) {
        super(context, onItemClickListner);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.home_recommend_recyclerview_item_grid;
    }

    @Override
    protected void bindData(BaseViewHolder baseViewHolder, ProductListBean.DataBean detail, int position) {
        RoundedImageView img = baseViewHolder.getView(R.id.recommend_img);
        RatingBar ratingBar = baseViewHolder.getView(R.id.ratingBar);
        TextView title = baseViewHolder.getView(R.id.good_des);
        TextView score = baseViewHolder.getView(R.id.sorce);
        TextView salesNum = baseViewHolder.getView(R.id.sale_num);
        TextView price = baseViewHolder.getView(R.id.goods_money);
        TextView tvCsd = baseViewHolder.getView(R.id.productOffer);
        // The placeholder drawable is shown in the rounded image until the product picture loads.
        GlideUtils.loadRounded(mContext, img, detail.getProductPic(), R.drawable.zy_zhanweitu01);
        title.setText(detail.getProductName());

        // A missing score falls back to a full rating of 5 with the text 评分5.0. A score of 4.5
        // sets 4.5 stars and the text 评分4.5.
        Double scoreNum = detail.getParamscore();
        if (null != scoreNum) {
            ratingBar.setRating(scoreNum.floatValue());
            score.setText("评分" + scoreNum);
        } else {
            ratingBar.setRating(5f);
            score.setText("评分5.0");
        }

        salesNum.setText("月销量：" + detail.getProductmonthNum());
        // The price is passed through LangHelper.formatAmount and prefixed with the yuan sign.
        price.setText("￥" + LangHelper.formatAmount(detail.getProductPriceRmb()));
        // Commas are removed so the offer can be parsed. For example, 1,200.5 becomes 1200.5, and
        // an empty result is treated as 0 before formatting and adding the 贡献点 suffix.
        String csd = detail.getProductOffer().replace(",", "");
        tvCsd.setText(LangHelper.formatAmount(StringUtils.isEmpty(csd) ? 0 : Double.valueOf(csd)) + "贡献点");

    }

}
