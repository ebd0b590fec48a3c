/*
 * Binds the coupon entries of a product detail response to rows of a RecyclerView list. The layout
 * comes from initLayoutInflater, and bindData writes the coupon amount, spending threshold,
 * validity window and claim label into each row. The listener given to the constructor is handed
 * straight to the base adapter.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.ProductDetailBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;

public class PreferentialListAdapter extends BaseRecyclerViewAdapter<ProductDetailBean.DataBean.CouponBean> {

    public PreferentialListAdapter(Context mContext, OnItemClickListner onItemClickListner) {
        super(mContext, onItemClickListner);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.preferential_lis_item_layout;
    }

    @Override
    protected void bindData(BaseViewHolder baseViewHolder, ProductDetailBean.DataBean.CouponBean data, int position) {
        TextView couponMoney = baseViewHolder.getView(R.id.my_coupons_money);
        TextView couponConditions = baseViewHolder.getView(R.id.my_coupons_use_conditions);
        TextView couponTime = baseViewHolder.getView(R.id.my_coupons_use_time);
        TextView couponReceive = baseViewHolder.getView(R.id.my_coupons_store_receive);

        // The amount is turned into text by concatenation, so its default string form is shown as
        // is, with no currency sign or formatting.
        couponMoney.setText(data.getCouponmoney() +
                "");
        // The threshold is wrapped in a fixed phrase, so a realmoney of 100 is shown as 满100使用
        // (usable on a spend of 100).
        couponConditions.setText("满" + data.getRealmoney() + "使用");
        // Start and end times are joined by a hyphen exactly as the bean returns them. No date
        // parsing or reformatting happens here.
        couponTime.setText("有效期：" + data.getStarttime() + "-" + data.getEndtime());
        // The claim label is the same for every row, whatever state the coupon is in.
        couponReceive.setText("立即领取");
    }
}
