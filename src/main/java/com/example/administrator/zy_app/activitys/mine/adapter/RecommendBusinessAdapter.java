/*
 * Binds each recommended-merchant record into one row of recommend_business_item_layout: name,
 * phone, recommend date and reason as text, three document images loaded through PicassoUtils, and
 * a review-status badge. The base adapter inflates the layout returned by initLayoutInflater and
 * calls bindData for each bound position. Every view is written on each call, including the badge
 * text and background, so a reused holder does not keep another record's values.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.bean.RecommendBusinessBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.PicassoUtils;

/**
 * 推荐商家adapter
 */
public class RecommendBusinessAdapter extends BaseRecyclerViewAdapter<RecommendBusinessBean.DataBean>{

    public RecommendBusinessAdapter(Context context, OnItemClickListner listner) {
        super(context, listner);
    }

    @Override
    protected void bindData(BaseViewHolder holder, RecommendBusinessBean.DataBean dataBean, int position) {

        /* 初始化 控件 */
        TextView shop_logo = (TextView) holder.getView(R.id.recommend_business_item_logo);
        TextView shop_name = (TextView) holder.getView(R.id.recommend_business_item_name);
        TextView tel = (TextView) holder.getView(R.id.recommend_business_item_phone);
        TextView date = (TextView) holder.getView(R.id.recommend_business_item_date);
        ImageView busPic = (ImageView) holder.getView(R.id.sellerYyzz_iv);
        ImageView lincPic = (ImageView) holder.getView(R.id.sellerKhxk_iv);
        ImageView legalPic = (ImageView) holder.getView(R.id.sellerFrSfz_iv);
        TextView reason = (TextView) holder.getView(R.id.recommend_business_item_resson);
        TextView result = (TextView) holder.getView(R.id.recommend_business_item_result);

        /* 赋值 */
        shop_logo.setText(String.valueOf(position));
        shop_name.setText(dataBean.getSellerName());
        tel.setText("联系电话:"+dataBean.getPhone());
        date.setText("推荐日期:"+dataBean.getReqDate());
        // All three images pass zy_zhanweitu01 as the placeholder drawable.
        PicassoUtils.loadImage(mContext,busPic,dataBean.getSellerYyzz(),R.drawable.zy_zhanweitu01);
        PicassoUtils.loadImage(mContext,lincPic,dataBean.getSellerKhxk(),R.drawable.zy_zhanweitu01);
        PicassoUtils.loadImage(mContext,legalPic,dataBean.getSellerFrSfz(),R.drawable.zy_zhanweitu01);
        reason.setText("推荐理由:"+dataBean.getReason());

        // Status 1 is under review, 2 approved and 3 rejected. Any other code, such as 0 or 4,
        // takes the default branch and gets the same rejected text and background as 3, so every
        // row ends up with both a label and a background.
        switch (dataBean.getSellerShStatus()){
            case 1://审核中

                result.setText("审核中");
                result.setBackgroundResource(R.drawable.withdrawlrecord_running_background_point);
                break;
            case 2://已通过

                result.setText("已通过");
                result.setBackgroundResource(R.drawable.withdrawlrecord_finish_background_point);
                break;
            case 3://未通过

                result.setText("未通过");
                result.setBackgroundResource(R.drawable.withdrawlrecord_start_background_point);
                break;
            default:

                result.setText("未通过");
                result.setBackgroundResource(R.drawable.withdrawlrecord_start_background_point);
                break;
        }

    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.recommend_business_item_layout;
    }
}
