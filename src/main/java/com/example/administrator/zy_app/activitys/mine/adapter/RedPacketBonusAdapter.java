/*
 * Fills each red-packet bonus row with its content text, grant time and a signed amount whose
 * colour separates income from spending.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketBonusBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;

public class RedPacketBonusAdapter extends BaseRecyclerViewAdapter<RedPacketBonusBean.DataBean> {

    public RedPacketBonusAdapter(Context context, OnItemClickListner listner) {
        super(context, listner);
    }

    @Override
    protected void bindData(BaseViewHolder holder, RedPacketBonusBean.DataBean dataBean, int position) {

        /** 初始化 控件 */
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_amount = (TextView) holder.getView(R.id.tv_amount);

        /* 赋值 */
        tv_title.setText(dataBean.getBonusContent());
        tv_time.setText(dataBean.getGrantTime());
        // Zero counts as income, so it gets a plus sign and the accent colour. For a negative
        // value such as -5, the else branch writes the minus itself in front of Math.abs, giving
        // "-5" in the dark colour. The sign is built explicitly in both branches.
        if (dataBean.getMoney()>=0)
        {
            tv_amount.setText("+"+String.valueOf(dataBean.getMoney()));
            tv_amount.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        }else
        {
            tv_amount.setText("-"+String.valueOf(Math.abs(dataBean.getMoney())));
            tv_amount.setTextColor(mContext.getResources().getColor(R.color.dark));
        }

    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.item_red_packet_bonus;
    }
}
