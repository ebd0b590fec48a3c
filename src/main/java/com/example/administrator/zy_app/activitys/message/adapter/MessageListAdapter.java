/*
 * Renders the message-category list. Each row shows one DataBean's type name, a preview taken from
 * the first message in that category, and an icon chosen by message type. The base adapter calls
 * bindData for each position and reports taps to the listener passed in.
 */
package com.example.administrator.zy_app.activitys.message.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.PicassoUtils;

import java.util.List;

public class MessageListAdapter extends BaseRecyclerViewAdapter<MessageListBean.DataBean> {


    public MessageListAdapter(Context mContext, OnItemClickListner mOnItemClickListner) {
        super(mContext, mOnItemClickListner);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.message_info_item_layout;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, MessageListBean.DataBean messageList, int position) {
        ImageView message_icon = (ImageView) holder.getView(R.id.message_item_img);
        TextView message_title = (TextView) holder.getView(R.id.message_item_title);
        TextView message_details = (TextView) holder.getView(R.id.message_item_details);
        TextView message_item_time = (TextView) holder.getView(R.id.message_item_time);
        TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);


        message_title.setText(messageList.getTypename());

        // Only element 0 is used as the preview, so the row shows whichever message the server
        // lists first for that category.
        List<MessageListBean.DataBean.MessageBean> messageBeanList = messageList.getMessage();

        if (messageBeanList != null && messageBeanList.size() > 0) {
            MessageListBean.DataBean.MessageBean messageDetail = messageBeanList.get(0);
            message_details.setText(messageDetail.getMessagecoment());
            message_item_time.setText(messageDetail.getMessagetime());
            // Types 1 to 4 each load the first message's seller image with a different fallback
            // drawable: customer service, logistics, system and a generic placeholder. Any other
            // type makes no image call.
            switch (messageList.getMessagetype()) {
                case 1://客服
                    PicassoUtils.loadImage(mContext,message_icon,messageDetail.getSellerimage(),R.drawable.zy_xiaoxi_kefu);

                    break;
                case 2://物流
                    PicassoUtils.loadImage(mContext,message_icon,messageDetail.getSellerimage(),R.drawable.zy_xiaoxi_wuliu);

                    break;
                case 3://系统
                    PicassoUtils.loadImage(mContext,message_icon,messageDetail.getSellerimage(),R.drawable.zy_xiaoxi_xitong);

                    break;
                case 4:
                    PicassoUtils.loadImage(mContext,message_icon,messageDetail.getSellerimage(),R.drawable.zy_zhanwei_yuan);

                    break;
            }
        } else {
            message_details.setText("暂无最新消息");
            message_item_time.setText("");
        }


    }


}
