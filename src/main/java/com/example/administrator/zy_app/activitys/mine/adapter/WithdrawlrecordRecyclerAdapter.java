/*
 * Lists withdrawal records with the applied total, the creation time and a status label. The
 * label's background drawable is chosen by the status code.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.bean.WithdrawlrecordBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;

public class WithdrawlrecordRecyclerAdapter extends BaseRecyclerViewAdapter<WithdrawlrecordBean.DataBean> {

    public WithdrawlrecordRecyclerAdapter(Context context, OnItemClickListner listner) {
        super(context, listner);
    }

    @Override
    protected void bindData(BaseViewHolder holder, WithdrawlrecordBean.DataBean dataBean, int position) {

        /* 初始化控件 */
        TextView title = (TextView) holder.getView(R.id.withdrawlrecord_item_title);
        TextView time = (TextView) holder.getView(R.id.withdrawlrecord_item_time);
        TextView status = (TextView) holder.getView(R.id.withdrawlrecord_item_status);

        /* 赋值 */
        title.setText(dataBean.getWithdrawapplytotal());
        time.setText(dataBean.getCreatetime());
        // The status label's text comes from the record's remark, not from the code, so the
        // wording is whatever the record carries. Only the background depends on the status.
        status.setText(dataBean.getRemark());

        /* 按状态设置背景 */
        switch (dataBean.getStatus()){
            case 1:
                status.setBackgroundResource(R.drawable.withdrawlrecord_start_background_point);
                break;
            case 2:
                status.setBackgroundResource(R.drawable.withdrawlrecord_finish_background_point);
                break;
            case 3:
                status.setBackgroundResource(R.drawable.withdrawlrecord_finish_background_point);
                break;
            case -1:
                status.setBackgroundResource(R.drawable.withdrawlrecord_start_background_point);
                break;
            default:
                break;
        }



    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.fragment_withdrawlrecord_item_layout;
    }
}
