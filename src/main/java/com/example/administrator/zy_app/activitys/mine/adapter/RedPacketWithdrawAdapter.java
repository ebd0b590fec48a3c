/*
 * Shows each red-packet withdrawal request as a title with the amount in yuan, its creation time
 * and a status label.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketWithdrawBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;

public class RedPacketWithdrawAdapter extends BaseRecyclerViewAdapter<RedPacketWithdrawBean.DataBean> {

    public RedPacketWithdrawAdapter(Context context, OnItemClickListner listner) {
        super(context, listner);
    }

    @Override
    protected void bindData(BaseViewHolder holder, RedPacketWithdrawBean.DataBean dataBean, int position) {

        /** 初始化 控件 */
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_status = (TextView) holder.getView(R.id.tv_status);

        /* 赋值 */
        tv_title.setText("申请提现 "+dataBean.getWithdrawalMoney()+"元");
        tv_time.setText(dataBean.getCreatTime());
        // Codes 0, 1 and 2 mean applying, approved and rejected, and each makes the label visible
        // again. Any other code empties and hides the label. Every branch sets visibility, because
        // a recycled holder may still be hidden from an earlier row.
        switch (dataBean.getWithdrawalStatus()){
            case 0:
                tv_status.setText("申请中");
                tv_status.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_status.setText("申请通过");
                tv_status.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_status.setText("申请驳回");
                tv_status.setVisibility(View.VISIBLE);
                break;
            default:
                tv_status.setText("");
                tv_status.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.item_red_packet_withdraw;
    }
}
