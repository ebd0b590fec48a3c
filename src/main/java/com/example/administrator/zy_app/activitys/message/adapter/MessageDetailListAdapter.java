/*
 * Renders one row per message of a single category on the detail screen. For each row it inflates
 * message_details_item_layout and fills its three text views from one MessageBean, while the base
 * adapter supplies the rows and the click listener passed in at construction.
 */
package com.example.administrator.zy_app.activitys.message.adapter;

import android.content.Context;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;

public class MessageDetailListAdapter extends BaseRecyclerViewAdapter<MessageListBean.DataBean.MessageBean> {


    public MessageDetailListAdapter(Context mContext, OnItemClickListner mOnItemClickListner) {
        super(mContext, mOnItemClickListner);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.message_details_item_layout;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, MessageListBean.DataBean.MessageBean message, final int position) {
        TextView message_info_title = (TextView) holder.getView(R.id.message_info_title);
        TextView message_info_details = (TextView) holder.getView(R.id.message_info_details);
        TextView message_info_time = (TextView) holder.getView(R.id.message_info_time);

        message_info_title.setText(message.getMessagecoment());
        message_info_details.setText(message.getDetail());
        message_info_time.setText(message.getMessagetime());
    }


}
