/*
 * Binds notice items to rows of a RecyclerView list, one row per item, using the shared base
 * adapter. The layout comes from initLayoutInflater, and bindData fills each row with the notice's
 * image, name, publisher and view count.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.NoticeListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.GlideUtils;

public class NoticeListAdapter extends BaseRecyclerViewAdapter<NoticeListBean.DataBean> {

    public NoticeListAdapter(Context context, OnItemClickListner onItemClickListner) {
        super(context, onItemClickListner);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.home_noticelist_recyclerview_item;
    }

    @Override
    protected void bindData(BaseViewHolder baseViewHolder, NoticeListBean.DataBean detail, int position) {
        ImageView img = baseViewHolder.getView(R.id.noticelist_img);
        TextView title = baseViewHolder.getView(R.id.noticelist_title);
        TextView time = baseViewHolder.getView(R.id.tv_publisher);
        TextView content = baseViewHolder.getView(R.id.tv_num);
        // The image is fetched from the item's main URL through the shared Glide helper, so rows
        // show whatever that helper does while loading or on failure.
        GlideUtils.loadUrl(mContext, img, detail.getMainUrl());
        title.setText(detail.getNoticename());
        time.setText(detail.getPublishUser());
        // Appending an empty string turns the count into text, so setText receives a CharSequence.
        // A bare int would be read as a string resource ID instead.
        content.setText(detail.getLookNum() + "");
    }

}
