/*
 * Shows tax records from BonusDetailListBean entries, one row per entry, with the content text,
 * the date and the amount.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.bean.BonusDetailListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.LangHelper;

/**
 * 纳税记录Adapter
 */
public class TaxRecordAdapter extends BaseRecyclerViewAdapter<BonusDetailListBean.DataBean> {

    public TaxRecordAdapter(Context context, OnItemClickListner listner) {
        super(context, listner);
    }

    @Override
    protected void bindData(BaseViewHolder holder, BonusDetailListBean.DataBean dataBean, int position) {

        /*初始化控件*/
        TextView title = (TextView) holder.getView(R.id.tax_item_title);
        TextView time = (TextView) holder.getView(R.id.tax_item_time);
        TextView money = (TextView) holder.getView(R.id.tax_item_money);

        /*赋值*/
        title.setText(dataBean.getProfitcontent());
        time.setText(dataBean.getProfitdate());
        // A minus sign is prepended whatever the sign of profitaccount, so every record reads as a
        // deduction. The number after it comes from LangHelper.formatAmount.
        money.setText("-"+LangHelper.formatAmount(dataBean.getProfitaccount()));

    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.tax_record_item_layout;
    }
}
