/*
 * Shows one bonus record per RecyclerView row using fragment_bonus_item_layout: the record's
 * content, date and signed amount. It reads the same BonusDetailListBean entries as the billing
 * list.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.bean.BonusDetailListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.LangHelper;

public class BonusRecyclerAdapter extends BaseRecyclerViewAdapter<BonusDetailListBean.DataBean> {

    public BonusRecyclerAdapter(Context context, BaseRecyclerViewAdapter.OnItemClickListner l) {
        super(context, l);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.fragment_bonus_item_layout;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, BonusDetailListBean.DataBean item, int position) {
        TextView title = (TextView) viewHolder.getView(R.id.bonus_item_title);
        TextView time = (TextView) viewHolder.getView(R.id.bonus_item_time);
        TextView money = (TextView) viewHolder.getView(R.id.bonus_item_money);
        int Entry = item.getProfitbEntry();
        title.setText(item.getProfitcontent());
        time.setText(item.getProfitdate());
        // The entry type picks the sign: 1 gives "+" and 2 gives "-", each before
        // LangHelper.formatAmount of the amount. Any other value sets no amount text on this bind.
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
