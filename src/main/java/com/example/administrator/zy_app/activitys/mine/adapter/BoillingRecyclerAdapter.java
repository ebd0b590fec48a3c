/*
 * Shows one billing record per RecyclerView row from BonusDetailListBean entries: title, date and
 * a signed amount. The sign comes from the record's entry type, and LangHelper.formatAmount builds
 * the amount text.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.bean.BonusDetailListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.LangHelper;

public class BoillingRecyclerAdapter extends BaseRecyclerViewAdapter<BonusDetailListBean.DataBean> {

    public BoillingRecyclerAdapter(Context context, OnItemClickListner l) {
        super(context, l);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.fragment_billing_item_layout;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, BonusDetailListBean.DataBean item, int position) {
        TextView title = (TextView) viewHolder.getView(R.id.billing_item_title);
        TextView time = (TextView) viewHolder.getView(R.id.billing_item_time);
        TextView money = (TextView) viewHolder.getView(R.id.billing_item_money);
        int Entry = item.getProfitbEntry();
        title.setText(item.getProfitcontent());
        time.setText(item.getProfitdate());
        // Entry type 1 puts "+" before the formatted amount and type 2 puts "-". For example, type
        // 2 with amount 12.5 shows "-" followed by formatAmount(12.5). Any other type leaves the
        // amount view's text unchanged.
        switch (Entry){
            case 1:
                money.setText("+"+ LangHelper.formatAmount(item.getProfitaccount()));
                break;
            case 2:
                money.setText("-"+LangHelper.formatAmount(item.getProfitaccount()));
                break;
        }
    }
}
