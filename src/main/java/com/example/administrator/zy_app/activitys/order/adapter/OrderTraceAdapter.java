/*
 * Binds order tracking steps into a vertical timeline list. The line above a row is hidden on the
 * first item and the line below is hidden on the last. Each row's time stamp is split into a
 * month-day text and an hour-minute text, and its description text is set. The status label shows
 * only where the status changes from the previous row, read back through getDataList, so
 * consecutive steps with the same status share one label.
 */
package com.example.administrator.zy_app.activitys.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.order.bean.OrderTraceResult;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.MiscUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Description:订单跟踪
 */
public class OrderTraceAdapter extends BaseRecyclerViewAdapter<OrderTraceResult.DataBean> {

    public OrderTraceAdapter(Context context, OnItemClickListner listner) {
        super(context, listner);
    }

    @Override
    protected void bindData(BaseViewHolder holder, OrderTraceResult.DataBean dataBean, int position) {
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        View view1 = holder.getView(R.id.line_top);
        View view2 = holder.getView(R.id.line_bottom);
        TextView tvName = (TextView) holder.getView(R.id.tv_time);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_content);

        if (position == 0) {
            view1.setVisibility(View.INVISIBLE);
        } else {
            view1.setVisibility(View.VISIBLE);
        }

        // Compares against the full item count, so a single-item list hides both lines.
        if (position == (getItemCount() - 1)) {
            view2.setVisibility(View.INVISIBLE);
        } else {
            view2.setVisibility(View.VISIBLE);
        }

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM-dd", Locale.getDefault());
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm", Locale.getDefault());
            // ftime must match yyyy-MM-dd HH:mm:ss. On a ParseException the stack trace is printed
            // and the date and time texts keep whatever they held before.
            tvDate.setText(simpleDateFormat1.format(simpleDateFormat.parse(dataBean.getFtime())));
            tvName.setText(simpleDateFormat2.format(simpleDateFormat.parse(dataBean.getFtime())));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (!MiscUtils.isEmpty(dataBean.getContext())) {
            tvPrice.setText(dataBean.getContext());
        } else {
            tvPrice.setText("");
        }
        // With statuses A, A, B, the label shows A on row 0, is hidden on row 1 and shows B on row
        // 2. A row that follows one with an empty status also hides its label.
        if (MiscUtils.isEmpty(dataBean.getStatus())) {
            tvStatus.setVisibility(View.GONE);
        } else {
            if (position == 0) {
                tvStatus.setText(dataBean.getStatus());
                tvStatus.setVisibility(View.VISIBLE);
            } else {
                String status = getDataList().get(position - 1).getStatus();
                if (!MiscUtils.isEmpty(status) && !status.equalsIgnoreCase(dataBean.getStatus())) {
                    tvStatus.setText(dataBean.getStatus());
                    tvStatus.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.item_order_trace;
    }
}
