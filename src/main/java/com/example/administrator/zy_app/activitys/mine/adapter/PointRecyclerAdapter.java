/*
 * Shows point-history entries, each row giving a type name, a time and a point total signed by its
 * status. The constructor passes the item-click listener to BaseRecyclerViewAdapter, and this
 * subclass supplies only the row layout id and the per-row binding.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.bean.PointDetailBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;

public class PointRecyclerAdapter extends BaseRecyclerViewAdapter<PointDetailBean.DataBean> {

    public PointRecyclerAdapter(Context cxt, OnItemClickListner onItemClickListner) {
        super(cxt, onItemClickListner);
    }

    @Override
    protected void bindData(BaseViewHolder holder, PointDetailBean.DataBean dataBean, int position) {
        TextView title = (TextView) holder.getView(R.id.point_detail_item_title);
        TextView time = (TextView) holder.getView(R.id.point_detail_item_time);
        TextView point = (TextView) holder.getView(R.id.point_detail_item_point);

        title.setText(dataBean.getTypename());
        time.setText(dataBean.getTime());
        // Status 1 (income) is prefixed with "+", and status 2 (expense) with "-". For any other
        // status the point text is cleared, so a recycled row does not keep its earlier value.
        switch (dataBean.getStatus()) {
            case 1://收入
                // The total is appended to the sign as-is, so the text after "+" or "-" is
                // whatever string form getTotal produces.
                point.setText("+"+dataBean.getTotal());
                break;
            case 2://支出
                point.setText("-"+dataBean.getTotal());
                break;
            default:
                point.setText("");
                break;
        }
    }

    @Override
    protected int initLayoutInflater() {
        // The row layout whose ids bindData looks up.
        return R.layout.point_detail_item_layout;
    }
}
