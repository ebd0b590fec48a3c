/*
 * Fills one row of the invitation list from an InvitationDetailBean.DataBean, inflating the row
 * layout named by initLayoutInflater. The base adapter supplies the holder and item, and bindData
 * copies the invitee's avatar, phone, name, id, level badge, type, status and time into that row's
 * views, with fallbacks where level or type is empty.
 */
package com.example.administrator.zy_app.activitys.invitation;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class InvitationDetailListAdapter extends BaseRecyclerViewAdapter<InvitationDetailBean.DataBean> {
    public InvitationDetailListAdapter(Context cx, OnItemClickListner mListner) {
        super(cx, mListner);
    }

    @Override
    protected void bindData(BaseViewHolder holder, InvitationDetailBean.DataBean data,int postion) {
        RoundedImageView user_icon = (RoundedImageView) holder.getView(R.id.user_icon);
        TextView user_phone = (TextView) holder.getView(R.id.user_phone);
        TextView user_name = (TextView) holder.getView(R.id.user_name);
        ImageView user_level = (ImageView) holder.getView(R.id.user_level);
        TextView user_id = (TextView) holder.getView(R.id.useid);
        TextView useid_detail = (TextView) holder.getView(R.id.useid_detail);
        TextView invitation_statue = (TextView) holder.getView(R.id.invitation_statue);
        TextView invitation_time = (TextView) holder.getView(R.id.invitation_time);

        PicassoUtils.loadImage(mContext, user_icon, data.getUsermage(), R.drawable.zy_zhanwei_yuan);
        user_phone.setText(data.getYqphone());
        user_name.setText("姓名：" + data.getYqrusername());
        // The id is prefixed with "ID" and no separator, so an id of 42 shows as "ID42".
        user_id.setText("ID" + data.getYqruserid());
        String level = data.getLevel();
        String type = data.getType();
        // An empty level gets the base huiyuan0 badge; otherwise UserUtil.getLevelIcon maps the
        // level string to a drawable resource.
        if (StringUtils.isEmpty(level)) {
            PicassoUtils.loadResImage(mContext, user_level, R.drawable.huiyuan0);
        } else {
            PicassoUtils.loadResImage(mContext, user_level, UserUtil.getLevelIcon(level));
        }

        // An empty type shows a default ordinary-user label rather than a blank line.
        useid_detail.setText(StringUtils.isEmpty(type) ? "普通用户" : type);
        invitation_statue.setText(data.getStatus());
        invitation_time.setText(data.getYqtime());
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.invitation_detail_item_layout;
    }

}
