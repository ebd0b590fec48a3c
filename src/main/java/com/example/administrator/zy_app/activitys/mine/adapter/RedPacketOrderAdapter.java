/*
 * Renders red-packet order rows: seller, product name and spec, unit price, quantity, a computed
 * total, the product picture, an order-type badge and a confirm-receipt button. It passes null to
 * the base item listener. Instead, both the confirm button and the detail area report through one
 * OnConfirmClickListener, which gets the tapped view and the position stored at bind time. The
 * caller tells the two apart by view id.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.bean.RedPacketOrderBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.GlideUtils;

public class RedPacketOrderAdapter extends BaseRecyclerViewAdapter<RedPacketOrderBean.DataBean> {

    /**
     * Receives both confirm and detail taps. It may be null, and then every tap is ignored.
     */
    private OnConfirmClickListener mOnConfirmClickListener;

    public interface OnConfirmClickListener
    {
        /**
         * Gets the tapped view, tv_confirm or rl_detail, and the position read from that view's
         * tag.
         */
        void doItemClickListner(View v, int pos);
    }

    public RedPacketOrderAdapter(Context context, OnConfirmClickListener onConfirmClickListener) {
        super(context, null);
        this.mOnConfirmClickListener = onConfirmClickListener;
    }

    @Override
    protected void bindData(BaseViewHolder holder, RedPacketOrderBean.DataBean dataBean, int position) {

        /** 初始化 控件 */
        RelativeLayout rl_detail = (RelativeLayout) holder.getView(R.id.rl_detail);
        TextView tv_seller = (TextView) holder.getView(R.id.tv_seller);
        ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
        ImageView iv_type = (ImageView) holder.getView(R.id.iv_type);
        TextView tv_product_name = (TextView) holder.getView(R.id.tv_product_name);
        TextView tv_product_price = (TextView) holder.getView(R.id.tv_product_price);
        TextView tv_product_param = (TextView) holder.getView(R.id.tv_product_param);
        TextView tv_product_num = (TextView) holder.getView(R.id.tv_product_num);
        TextView tv_total_price = (TextView) holder.getView(R.id.tv_total_price);
        TextView tv_confirm = (TextView) holder.getView(R.id.tv_confirm);

        /* 赋值 */
        tv_seller.setText(dataBean.getSellerName());
        tv_product_name.setText(dataBean.getProductName());
        tv_product_param.setText(dataBean.getCname());
        // The price line shows the unit order price. The total line multiplies it by the count, so
        // a price of 20 with a count of 3 shows 60 after the ￥ sign.
        tv_product_price.setText("￥"+String.valueOf(dataBean.getOrderPrice()));
        tv_total_price.setText("共"+dataBean.getProductCount()+"件商品应付总额￥"+String.valueOf(dataBean.getOrderPrice()*dataBean.getProductCount()));
        tv_product_num.setText("x"+dataBean.getProductCount());
        GlideUtils.loadWithPlaceholder(mContext,iv_img,dataBean.getProductPic(),R.drawable.zy_zhanweitu01);
        // Type 1 shows the red-packet badge and type 2 the sign-in badge. Every other type hides
        // the badge, which also clears a badge left on a reused holder.
        switch (dataBean.getOrderType()){
            case 1:
                iv_type.setVisibility(View.VISIBLE);
                GlideUtils.loadResource(mContext,iv_type,R.drawable.ic_order_type_red_packet);
                break;
            case 2:
                iv_type.setVisibility(View.VISIBLE);
                GlideUtils.loadResource(mContext,iv_type,R.drawable.ic_order_type_sign_in);
                break;
            default:
                iv_type.setVisibility(View.GONE);
                break;
        }
        // Only status 2 shows "确认收货". A status outside 0 to 3 falls to the default case, which
        // hides the button on a reused holder.
        switch (dataBean.getOrderStatus()){
            case 0:
                tv_confirm.setVisibility(View.GONE);
                break;
            case 1:
                tv_confirm.setVisibility(View.GONE);
                break;
            case 2:
                tv_confirm.setVisibility(View.VISIBLE);
                tv_confirm.setText("确认收货");
                break;
            case 3:
                tv_confirm.setVisibility(View.GONE);
                break;
            default:
                tv_confirm.setVisibility(View.GONE);
                break;
        }

        // The tag carries the row position to the shared handler. The handler checks that the tag
        // is not null before unboxing it to int.
        tv_confirm.setTag(position);
        // 赋值点击事件
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmClickListener!=null&&v.getTag()!=null)
                {
                    mOnConfirmClickListener.doItemClickListner(v,(int) v.getTag());
                }
            }
        });

        // The detail area uses the same listener and the same tag scheme, so callers must check
        // v.getId() to separate a detail tap from a confirm tap.
        rl_detail.setTag(position);
        // 赋值点击事件
        rl_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmClickListener!=null&&v.getTag()!=null)
                {
                    mOnConfirmClickListener.doItemClickListner(v,(int) v.getTag());
                }
            }
        });

    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.item_red_packet_order;
    }
}
