/*
 * Backs the customer-service chat list. A message's type picks the row: type 1 inflates the user
 * layout into a ChatRightViewHolder, and any other value inflates the seller layout into a
 * ChatLeftViewHolder. The holder class then decides which pair of text views receives the time and
 * the content. Time stamps are kept per message object.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.MessageBean;
import com.example.appframework.util.MyUtils;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线客服适配器
 */

public class CustomerMessageAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The caller's list is held by reference, so addItem also changes the list the caller passed
     * in.
     */
    private List<MessageBean.DataBean> mDatas;
    /**
     * Keyed by identity rather than equals, so messages with equal fields still get their own
     * times; entries are never removed.
     */
    private Map<MessageBean.DataBean, String> mMsgTimes = new IdentityHashMap<>();

    public CustomerMessageAdapter(Context context, List<MessageBean.DataBean> datas){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mDatas = datas;
    }

    /**
     * 添加条目
     */
    public void addItem(MessageBean.DataBean item) {
        mDatas.add(item);
        // Signals a full refresh rather than a single insert, so every visible row is bound again.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view ;
        RecyclerView.ViewHolder holder = null;
        // viewType comes from getItemViewType, which is the message's own type field.
        if (viewType == 1){
            view = mLayoutInflater.inflate(R.layout.customer_message_item_user_layout, parent ,false);
            holder = new ChatRightViewHolder(view);
        }else {
            view = mLayoutInflater.inflate(R.layout.customer_message_item_seller_layout, parent ,false);
            holder = new ChatLeftViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageBean.DataBean dataBean = mDatas.get(position);
        // A message keeps the clock time of its first bind, so a row bound again later shows
        // the same time.
        String msgTime = mMsgTimes.get(dataBean);
        if (msgTime == null) {
            msgTime = MyUtils.getCurrentTime();
            mMsgTimes.put(dataBean, msgTime);
        }
        String msgContent = dataBean.getSmsgContent();
        if (holder instanceof ChatLeftViewHolder) {
            ((ChatLeftViewHolder) holder).mTvLeftTime.setText(msgTime);
            ((ChatLeftViewHolder) holder).mTvMsgLeft.setText(msgContent);
        }else if (holder instanceof ChatRightViewHolder){
            ((ChatRightViewHolder) holder).mTvRightTime.setText(msgTime);
            ((ChatRightViewHolder) holder).mTvMsgRight.setText(msgContent);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The message's int is passed through unchanged; only the value 1 is treated specially in
        // onCreateViewHolder.
        return mDatas.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 左侧的ViewHolder
     */
    static class ChatLeftViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_left_time)
        TextView mTvLeftTime;
        @BindView(R.id.tv_msg_left)
        TextView mTvMsgLeft;
        ChatLeftViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this , view);
        }
    }

    /**
     * 右侧的ViewHolder
     */
    static class ChatRightViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_right_time)
        TextView mTvRightTime;
        @BindView(R.id.tv_msg_right)
        TextView mTvMsgRight;
        ChatRightViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this , view);
        }
    }

}
