/*
 * Lists refund and after-sales orders. Each order row shows the seller, a nested set of product
 * rows made by inflating order_child_layout once per order item, and a refund-status icon with
 * text. The adapter is its own click listener. The view-detail button and every product row carry
 * the order position in their tag, and onClick forwards detail taps to the OnLookDetailListenner
 * given through setOnLookDetailListenner.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.PicassoUtils;

import java.util.List;

/**
 * 退款售后Adapter
 */
public class RefundAfterSalesAdapter extends BaseRecyclerViewAdapter<MineOrderBean.DataBean> implements View.OnClickListener {

    /**
     * Set from outside through setOnLookDetailListenner. onClick calls it directly, so it must be
     * set before the first detail tap.
     */
    private OnLookDetailListenner lookDetailListenner;

    public RefundAfterSalesAdapter(Context context,OnItemClickListner listner) {
        super(context,listner);
    }

    @Override
    protected void bindData(BaseViewHolder holder, MineOrderBean.DataBean dataBean, int position) {
        /* 初始化控件 */
        TextView refund_store_name = (TextView) holder.getView(R.id.mine_order_refund_aftersales_store_name);
        LinearLayout childGroup = (LinearLayout) holder.getView(R.id.mine_order_refund_aftersales_child_group);
        ImageView refund_type_img = (ImageView) holder.getView(R.id.mine_order_refund_aftersales_status_img);
        TextView refund_des = (TextView) holder.getView(R.id.mine_order_refund_aftersales_status_des);
        TextView look_detail = (TextView) holder.getView(R.id.mine_order_refund_aftersales_look_detail);

        /* 绑定监听 */
        look_detail.setTag(position);
        look_detail.setOnClickListener(this);

        /* 赋值 */
        refund_store_name.setText(dataBean.getSellerName());
        List<MineOrderBean.DataBean.OrderDetBean> orderDet = dataBean.getOrderDet();
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // Rows are reused, so the product rows added for an earlier order are removed first.
        // Without this, each rebind would append another copy of the products.
        childGroup.removeAllViews();

        // An order with an empty orderDet list gets no product rows but still shows its seller and
        // status.
        for (int i = 0; i < orderDet.size(); i++) {
            MineOrderBean.DataBean.OrderDetBean orderDetBean = orderDet.get(i);

            LinearLayout child = (LinearLayout) inflater.inflate(R.layout.order_child_layout,null,false);
            ImageView goodsImg = (ImageView) child.findViewById(R.id.order_goods_img);
            TextView good_des = (TextView) child.findViewById(R.id.order_goods_des);
            TextView nowPrice = (TextView) child.findViewById(R.id.order_goods_now_price);
            TextView prePrice = (TextView) child.findViewById(R.id.order_goods_pre_price);
            TextView style = (TextView) child.findViewById(R.id.order_goods_style);
            TextView count = (TextView) child.findViewById(R.id.order_goods_count);

            //赋值
            PicassoUtils.loadImage(mContext,goodsImg,orderDetBean.getProductPic(),R.drawable.zy_zhanweitu01);
            good_des.setText(orderDetBean.getProductName());
            nowPrice.setText("￥"+orderDetBean.getProductprice());
            count.setText("x"+orderDetBean.getProductnum());

            // Every product row is tagged with the order position, not its index inside orderDet,
            // so all rows of one order report the same number.
            child.setTag(position);
            child.setOnClickListener(this);
            childGroup.addView(child);
        }

        /* 赋图标 */
        switch (dataBean.getOrderstatus()) {
            case 3://退款待处理
                PicassoUtils.loadResImage(mContext, refund_type_img, R.drawable.zy_wode_dingdan_tuikuan);
                refund_des.setText("退款待处理中...");
                break;
            case 4://退款成功
                PicassoUtils.loadResImage(mContext, refund_type_img, R.drawable.zy_wode_dingdan_tuihuo);
                refund_des.setText("退款成功");
                break;
            default:
                refund_type_img.setImageDrawable(null);
                refund_des.setText("");
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Both the detail button and the product rows arrive here with an Integer tag. Only the
        // detail button's id is handled; a product-row tap falls to the default branch and does
        // nothing.
        int pos = (int) v.getTag();
        switch (v.getId()){
            case R.id.mine_order_refund_aftersales_look_detail: //查看详情
                lookDetailListenner.lookDetailListenner(pos);
                break;
            default:
                break;
        }
    }

    /**
     * set方法 点击事件监听接口 外部接收通知 当查看详情按钮
     * @param listenner
     */
    public void setOnLookDetailListenner(OnLookDetailListenner listenner) {
        this.lookDetailListenner = listenner;
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.mine_order_refund_aftersales_item_layout;
    }

    public interface OnLookDetailListenner{
        void lookDetailListenner(int pos);
    }
}
