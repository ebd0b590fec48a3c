/*
 * Lists the images of a notice. The shared base adapter inflates one row per image entry, and
 * bindData loads that entry's thumbnail address into the row's image view through
 * GlideUtils.loadUrl, passing no placeholder drawable.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.NoticeDetailBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.GlideUtils;

/**
 * 公告详情适配器
 */

public class NoticeDetailAdapter extends BaseRecyclerViewAdapter<NoticeDetailBean.DataBean.ImagesBean> {

  public NoticeDetailAdapter(Context context, BaseRecyclerViewAdapter.OnItemClickListner onItemClickListner) {
    super(context, onItemClickListner);
  }

  @Override
  protected void bindData(BaseViewHolder holder, NoticeDetailBean.DataBean.ImagesBean dataBean, int position) {
    ImageView noticedetailImg = (ImageView) holder.getView(R.id.noticedetail_img);
    // Only the thumbnail field is used, and the position argument is ignored.
    GlideUtils.loadUrl(mContext, noticedetailImg, dataBean.getThumbnail());
  }

  @Override
  protected int initLayoutInflater() {
    //加载公告详情中的图片,目前使用的是recyclerView
    return R.layout.home_noticedatail_recyclerview_item;
  }
}
