/*
 * Shows each bank card entry as one row of bandcard_item_layout in a RecyclerView, with the bank
 * name as given and the card number masked down to its last four characters. The base adapter
 * supplies the view holder and calls bindData for each bound row.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.bean.BankcardBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.StringUtils;

public class BankcardRecyclerAdapter extends BaseRecyclerViewAdapter<BankcardBean.DataBean> {

    public BankcardRecyclerAdapter(Context context, OnItemClickListner l) {
        super(context, l);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.bandcard_item_layout;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, BankcardBean.DataBean item, int position) {
        TextView bankName = (TextView) viewHolder.getView(R.id.bank_name);
        TextView bankNum = (TextView) viewHolder.getView(R.id.bank_num);
        String bankNameStr = item.getBankName();
        String bankNumberStr = item.getCardno();
        // An empty name or number leaves that view's current text as it is rather than clearing
        // it.
        if (!StringUtils.isEmpty(bankNameStr)) {
            bankName.setText(bankNameStr);
        }
        if (!StringUtils.isEmpty(bankNumberStr)) {
            StringBuilder sb = new StringBuilder();
            sb.append("****  ****  ****  ");
            // Only the last four characters follow the fixed mask, so "6222021234567890" is shown
            // as "****  ****  ****  7890".
            sb.append(bankNumberStr.substring(bankNumberStr.length() - 4, bankNumberStr.length()));
            bankNum.setText(sb.toString());
        }
    }
}
