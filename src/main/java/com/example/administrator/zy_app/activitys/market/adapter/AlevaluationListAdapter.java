/*
 * Binds one product review per row of a recycler list: the reviewer's avatar, phone, level badge,
 * date, model name, text, view count and a wrap layout of attached pictures. The base adapter
 * supplies the context, the row layout from initLayoutInflater and the click listener. Because
 * bindData fills a recycled holder, it first clears the pictures and hides the sections a previous
 * row could have left behind, then rebuilds the picture grid for this review.
 */
package com.example.administrator.zy_app.activitys.market.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.market.bean.AlevaluationListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.recyclerview.weigth.WrapLayout;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.TextSizeUtils;

import java.util.List;

public class AlevaluationListAdapter  extends BaseRecyclerViewAdapter<AlevaluationListBean.DataBean> {


    public AlevaluationListAdapter(Context context, OnItemClickListner onItemClickListner) {
        super(context, onItemClickListner);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.alevaluation_list_item_layout;
    }

    @Override
    protected void bindData(BaseViewHolder holder, AlevaluationListBean.DataBean dataBean, int position) {
        ImageView userIcon = holder.getView(R.id.evaluation_item_user_icon);
        TextView userPhone = holder.getView(R.id.evaluation_item_user_phone);
        ImageView userLevelIcon = holder.getView(R.id.evaluation_item_user_level);
        TextView evaluationTime = holder.getView(R.id.evaluation_item_time);
        TextView goodsType = holder.getView(R.id.evaluation_item_goods_size);
        TextView evaluationContent = holder.getView(R.id.evaluation_item_content);
        WrapLayout imgLayout = holder.getView(R.id.evaluation_item_img_wraplayout);
        LinearLayout addLayout = holder.getView(R.id.evaluation_item_add_group);
        TextView addtionText = holder.getView(R.id.evaluation_item_add_title);
        TextView addEvaluation = holder.getView(R.id.evaluation_item_add_content);
        TextView businessText = holder.getView(R.id.evaluation_item_business_reply);
        TextView readCount = holder.getView(R.id.evaluation_item_read_count);


        // The avatar goes through the circular-image loader, with a default avatar drawable passed
        // alongside the URL.
        PicassoUtils.loadCircleImage(mContext, userIcon, dataBean.getUsermage(), R.drawable.zy_shangcheng_dianpu_morentouxiang03);
        userPhone.setText(dataBean.getMobile());
        // The level badge is a local drawable chosen by UserUtil from the level name, so it needs
        // no download.
        PicassoUtils.loadResImage(mContext, userLevelIcon, UserUtil.getLevelIcon(dataBean.getLevelName()));
        evaluationTime.setText(dataBean.getAssessdate());
        goodsType.setText("颜色分类 " + dataBean.getModelname());
        // Two leading full-width spaces indent the review text like the first line of a paragraph.
        evaluationContent.setText("　　" + dataBean.getAssesscontent());
        // The count sits between two fixed labels, e.g. a browse number of 25 shows as 浏览25数.
        readCount.setText("浏览"+dataBean.getBrowseNum()+"数");

        // Rows are recycled, so pictures added for an earlier review must be removed first;
        // without this, thumbnails would pile up each time the holder is rebound.
        if (imgLayout.getChildCount() > 0) {
            imgLayout.removeAllViews();
        }
        // The follow-up and shop-reply sections are hidden for every row bound here.
        addLayout.setVisibility(View.GONE);
        businessText.setVisibility(View.GONE);
        //图片封装
        List<AlevaluationListBean.DataBean.AttachsBean> attachs = dataBean.getAttachs();

        // A null attachment list hides the picture area; an empty list leaves it visible with no
        // children.
        if(attachs != null) {
            imgLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < attachs.size(); i++) {
                AlevaluationListBean.DataBean.AttachsBean attachsBean = attachs.get(i);
                ImageView imgItem = new ImageView(mContext);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each thumbnail is a fixed 100 dp square converted to pixels by dip2px, e.g.
                // about 300 px on a density-3 screen. These sizes replace the WRAP_CONTENT values
                // given to the constructor.
                layoutParams.width = TextSizeUtils.dip2px(mContext, 100);
                layoutParams.height=TextSizeUtils.dip2px(mContext, 100);
                imgItem.setLayoutParams(layoutParams);

                // Each picture loads asynchronously into its own new ImageView, with a placeholder
                // drawable passed to the loader.
                PicassoUtils.loadImage(mContext, imgItem, attachsBean.getAttachUrl(), R.drawable.zy_zhanweitu01);
                imgLayout.addView(imgItem);
            }
        }else {
            imgLayout.setVisibility(View.GONE);
        }
    }
}
