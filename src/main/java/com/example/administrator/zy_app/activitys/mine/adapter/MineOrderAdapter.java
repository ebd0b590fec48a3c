/*
 * Shows a list of orders in a RecyclerView where each order's status number picks one of five row
 * layouts, and each row lists that order's products as freshly inflated child rows.
 * getItemViewType returns the order status, onCreateViewHolder maps that status to a holder class,
 * and onBindViewHolder fills the holder according to its class, tagging clickable views with the
 * order's position. The adapter handles every click itself and forwards it through the
 * OnDealListenner given to setOnDealListenner, so that listener must be registered before any
 * tagged view is tapped. The confirm-receipt button last bound or tapped is kept in a field so
 * that setClickable can switch it on or off later.
 */
package com.example.administrator.zy_app.activitys.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.appframework.util.LangHelper;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter instance is the click listener for every button and product row; onClick tells them
 * apart by view id and reads the order position from the view's tag.
 */
public class MineOrderAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * These status values double as RecyclerView view types, so getOrderstatus must return one of
     * 2, 5, 6, 7 or 8 for a row to get a real layout.
     */
    public final static int TYPE_PAYMENT = 5;//待付款
    public final static int TYPE_FINISH = 2;//已完成
    public final static int TYPE_GOODS = 6;//待收货
    public final static int TYPE_EVALUATE = 7;//待评价
    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<MineOrderBean.DataBean> mData;
    /**
     * Holds a single confirm-receipt button: the one from the most recently bound goods row, or
     * the one last tapped, whichever happened later.
     */
    private TextView confirmGoods;
    public final static int TYPE_SEND_GOODS = 8;//待发货
    /**
     * Stays null until setOnDealListenner is called, and onClick calls it without a check.
     */
    private OnDealListenner onDealListenner;

    /**
     * Every callback receives the order's adapter position, which is its index in mData and in the
     * list returned by getOrderListData.
     */
    public interface OnDealListenner {
        void gotoOrderDetail(int pos);

        void checkExpress(int pos);

        void gotoPay(int pos);

        void confirmGoods(int pos);

        void gotoEvaluation(int pos);
    }

    /**
     * The caller's list is stored by reference, so later edits to that list are what the adapter
     * shows after a notify call.
     */
    public MineOrderAdapter(Context cxt, ArrayList<MineOrderBean.DataBean> data) {
        mData = data;
        mContext = cxt;
        inflater = LayoutInflater.from(cxt);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null list falls back to the default view type, but getItemCount returns 0 in
        // that case, so no rows are laid out.
        if (mData == null || mData.size() <= 0) {
            return super.getItemViewType(position);
        }
        // For example, an order whose status is 6 gets view type 6, and onCreateViewHolder turns
        // that into a GoodsViewHolder.
        return mData.get(position).getOrderstatus();
    }


    @Override
    public int getItemCount() {
        // A null list is counted as empty rather than failing.
        if (mData == null || mData.size() == 0) {
            return 0;
        }
        return mData.size();
    }

    /**
     * Picks the layout and holder from the status-based view type. For any other view type, an
     * empty holder is created.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PAYMENT) {
            View view = View.inflate(mContext, R.layout.mine_order_payment_item_layout, null);
            return new PaymentViewHolder(view);
        } else if (viewType == TYPE_SEND_GOODS) {
            View view = View.inflate(mContext, R.layout.mine_order_sendgoods_item_layout, null);
            return new SendgoodsViewHolder(view);
        } else if (viewType == TYPE_GOODS) {
            View view = View.inflate(mContext, R.layout.mine_order_goods_item_layout, null);
            return new GoodsViewHolder(view);
        } else if (viewType == TYPE_EVALUATE) {
            View view = View.inflate(mContext, R.layout.mine_order_evaluate_item_layout, null);
            return new EvaluateViewHolder(view);
        } else if (viewType == TYPE_FINISH) {
            View view = View.inflate(mContext, R.layout.mine_order_finish_item_layout, null);
            return new FinishViewHolder(view);
        }
        // onBindViewHolder matches none of its instanceof branches for this anonymous holder, so
        // such a row stays blank and gets no click handling.
        return new RecyclerView.ViewHolder(new View(mContext)) {
        };
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The order is fetched by position up front, and then the holder's class alone decides
        // which fields and buttons get filled.
        final MineOrderBean.DataBean bean = mData.get(position);
        if (holder instanceof PaymentViewHolder) {
            PaymentViewHolder paymentViewHolder = (PaymentViewHolder) holder;
            TextView title = (TextView) paymentViewHolder.getView(R.id.order_store_name);//店铺名字
            TextView pay = (TextView) paymentViewHolder.getView(R.id.order_goto_pay);//去付款按钮
            LinearLayout childLayout = (LinearLayout) paymentViewHolder.getView(R.id.order_child_group);//子条目布局
            TextView paymoney = (TextView) paymentViewHolder.getView(R.id.order_goods_need_paymoney);//应付多少钱
            TextView suggest = (TextView) paymentViewHolder.getView(R.id.order_goods_need_contribution_point);//消费贡献点
            // The position is stored as a boxed Integer, and onClick unboxes it with an (int) cast
            // under the order_goto_pay id.
            pay.setTag(position);
            pay.setOnClickListener(this);
            title.setText(bean.getSellerName());
            List<MineOrderBean.DataBean.OrderDetBean> orderDet = bean.getOrderDet();
            // Holders are recycled, so the old product rows must be cleared first; without this, a
            // reused row would keep the previous order's products and add the new ones after them.
            childLayout.removeAllViews();
            for (int i = 0; i < orderDet.size(); i++) {
                MineOrderBean.DataBean.OrderDetBean item = orderDet.get(i);
                // Each product row is inflated anew on every bind, with no parent, and is attached
                // by the addView call below.
                LinearLayout child = (LinearLayout) inflater.inflate(R.layout.order_child_layout, null, false);
                ImageView img = (ImageView) child.findViewById(R.id.order_goods_img);//商品图片
                TextView des = (TextView) child.findViewById(R.id.order_goods_des);//商品描述
                TextView nowPrice = (TextView) child.findViewById(R.id.order_goods_now_price);//商品现在的钱
                TextView prePrice = (TextView) child.findViewById(R.id.order_goods_pre_price);//商品之前的钱
                TextView style = (TextView) child.findViewById(R.id.order_goods_style);//商品风格
                TextView count = (TextView) child.findViewById(R.id.order_goods_count);//商品数量

                PicassoUtils.loadImage(mContext, img, item.getProductPic(), R.drawable.zy_zhanweitu01);
                des.setText(item.getProductName());
                nowPrice.setText("￥" + item.getProductprice());
                // The quantity is shown after an "x", so a product number of 3 shows as "x3".
                count.setText("x" + item.getProductnum());
                childLayout.addView(child);
                StringUtils.isEmpty(item.getProductOffer());
                // The tag has the form "<order position>SPIT<product index>", for example "4SPIT1"
                // for the second product of the order at position 4, and onClick splits it on
                // "SPIT" in its child_order_item_rootview case.
                child.setTag(position + "SPIT" + i);
                child.setOnClickListener(this);
            }
            // The balance price is shown by plain double concatenation, so 25.0 appears as "25.0",
            // while the share profit goes through LangHelper.format.
            double needPay = bean.getBalanceprice();
            double conTributionPonit = bean.getShareprofit();
            // The count is the number of product lines, not the sum of quantities: two products
            // with quantities 3 and 1 still show "共2件商品".
            paymoney.setText("共" + orderDet.size() + "件商品，应付金额：￥" + needPay);
            suggest.setText("消费贡献点：" + LangHelper.format(conTributionPonit));

        } else if (holder instanceof SendgoodsViewHolder) {
            // Send-goods rows show the same products and totals as payment rows, but this branch
            // wires no buttons; only the product rows respond to taps.
            SendgoodsViewHolder sendgoodsViewHolder = (SendgoodsViewHolder) holder;
            TextView title = (TextView) sendgoodsViewHolder.getView(R.id.order_store_name);//店铺名字
            TextView pay = (TextView) sendgoodsViewHolder.getView(R.id.order_goto_pay);//去付款按钮
            LinearLayout childLayout = (LinearLayout) sendgoodsViewHolder.getView(R.id.order_child_group);//子条目布局
            TextView paymoney = (TextView) sendgoodsViewHolder.getView(R.id.order_goods_need_paymoney);//应付多少钱
            TextView suggest = (TextView) sendgoodsViewHolder.getView(R.id.order_goods_need_contribution_point);//消费贡献点

            title.setText(bean.getSellerName());
            List<MineOrderBean.DataBean.OrderDetBean> orderDet = bean.getOrderDet();
            childLayout.removeAllViews();
            for (int i = 0; i < orderDet.size(); i++) {
                MineOrderBean.DataBean.OrderDetBean item = orderDet.get(i);
                LinearLayout child = (LinearLayout) inflater.inflate(R.layout.order_child_layout, null, false);
                ImageView img = (ImageView) child.findViewById(R.id.order_goods_img);//商品图片
                TextView des = (TextView) child.findViewById(R.id.order_goods_des);//商品描述
                TextView nowPrice = (TextView) child.findViewById(R.id.order_goods_now_price);//商品现在的钱
                TextView prePrice = (TextView) child.findViewById(R.id.order_goods_pre_price);//商品之前的钱
                TextView style = (TextView) child.findViewById(R.id.order_goods_style);//商品风格
                TextView count = (TextView) child.findViewById(R.id.order_goods_count);//商品数量

                PicassoUtils.loadImage(mContext, img, item.getProductPic(), R.drawable.zy_zhanweitu01);
                des.setText(item.getProductName());
                nowPrice.setText("￥" + item.getProductprice());
                count.setText("x" + item.getProductnum());
                childLayout.addView(child);
                // Same "<position>SPIT<index>" tag as in the payment branch, so product taps open
                // the order detail here too.
                child.setTag(position + "SPIT" + i);
                child.setOnClickListener(this);
            }
            double needPay = bean.getBalanceprice();
            double conTributionPonit = bean.getShareprofit();
            paymoney.setText("共" + orderDet.size() + "件商品，应付金额：￥" + needPay);
            suggest.setText("消费贡献点：" + LangHelper.format(conTributionPonit));

        } else if (holder instanceof GoodsViewHolder) {
            // Goods rows wire two buttons, confirm receipt and view express, and both are tagged
            // with the order position that onClick reads.
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) holder;
            TextView title = (TextView) goodsViewHolder.getView(R.id.order_store_name);//店铺名字
            TextView pay = (TextView) goodsViewHolder.getView(R.id.order_goto_pay);//去付款按钮
            LinearLayout childLayout = (LinearLayout) goodsViewHolder.getView(R.id.order_child_group);//子条目布局
            TextView paymoney = (TextView) goodsViewHolder.getView(R.id.order_goods_need_paymoney);//应付多少钱
            TextView suggest = (TextView) goodsViewHolder.getView(R.id.order_goods_need_contribution_point);//消费贡献点
            // Every goods-row bind overwrites the field, so once several goods rows are on screen
            // it refers to the last one bound.
            confirmGoods = (TextView) goodsViewHolder.getView(R.id.order_goods_confirm_goods);//确认收货
            TextView express = (TextView) goodsViewHolder.getView(R.id.tv_express);//查看物流
            express.setTag(position);
            confirmGoods.setTag(position);
            confirmGoods.setOnClickListener(this);
            express.setOnClickListener(this);

            title.setText(bean.getSellerName());
            List<MineOrderBean.DataBean.OrderDetBean> orderDet = bean.getOrderDet();
            // Cleared before refilling for the same reason as in the payment branch, since this
            // holder may have shown another order.
            childLayout.removeAllViews();
            for (int i = 0; i < orderDet.size(); i++) {
                MineOrderBean.DataBean.OrderDetBean item = orderDet.get(i);
                LinearLayout child = (LinearLayout) inflater.inflate(R.layout.order_child_layout, null, false);
                ImageView img = (ImageView) child.findViewById(R.id.order_goods_img);//商品图片
                TextView des = (TextView) child.findViewById(R.id.order_goods_des);//商品描述
                TextView nowPrice = (TextView) child.findViewById(R.id.order_goods_now_price);//商品现在的钱
                TextView prePrice = (TextView) child.findViewById(R.id.order_goods_pre_price);//商品之前的钱
                TextView style = (TextView) child.findViewById(R.id.order_goods_style);//商品风格
                TextView count = (TextView) child.findViewById(R.id.order_goods_count);//商品数量

                PicassoUtils.loadImage(mContext, img, item.getProductPic(), R.drawable.zy_zhanweitu01);
                des.setText(item.getProductName());
                nowPrice.setText("￥" + item.getProductprice());
                count.setText("x" + item.getProductnum());
                childLayout.addView(child);
                child.setTag(position + "SPIT" + i);
                child.setOnClickListener(this);
            }
            double needPay = bean.getBalanceprice();
            double conTributionPonit = bean.getShareprofit();
            paymoney.setText("共" + orderDet.size() + "件商品，应付金额：￥" + needPay);
            suggest.setText("消费贡献点：" + LangHelper.format(conTributionPonit));

        } else if (holder instanceof EvaluateViewHolder) {
            // Evaluate rows wire an evaluation button and a view-express button, each tagged with
            // the order position.
            EvaluateViewHolder orderViewHolder = (EvaluateViewHolder) holder;
            TextView title = (TextView) orderViewHolder.getView(R.id.order_store_name);//店铺名字
            TextView pay = (TextView) orderViewHolder.getView(R.id.order_goto_pay);//去付款按钮
            LinearLayout childLayout = (LinearLayout) orderViewHolder.getView(R.id.order_child_group);//子条目布局
            TextView paymoney = (TextView) orderViewHolder.getView(R.id.order_goods_need_paymoney);//应付多少钱
            TextView suggest = (TextView) orderViewHolder.getView(R.id.order_goods_need_contribution_point);//消费贡献点
            TextView evaluation = (TextView) orderViewHolder.getView(R.id.order_goods_evaluation);//评价
            TextView express = (TextView) orderViewHolder.getView(R.id.tv_express);//查看物流
            express.setTag(position);
            evaluation.setTag(position);
            evaluation.setOnClickListener(this);
            express.setOnClickListener(this);

            title.setText(bean.getSellerName());
            List<MineOrderBean.DataBean.OrderDetBean> orderDet = bean.getOrderDet();
            // The child list is rebuilt from scratch on every bind, so the number of product rows
            // always equals orderDet.size().
            childLayout.removeAllViews();
            for (int i = 0; i < orderDet.size(); i++) {
                MineOrderBean.DataBean.OrderDetBean item = orderDet.get(i);
                LinearLayout child = (LinearLayout) inflater.inflate(R.layout.order_child_layout, null, false);
                ImageView img = (ImageView) child.findViewById(R.id.order_goods_img);//商品图片
                TextView des = (TextView) child.findViewById(R.id.order_goods_des);//商品描述
                TextView nowPrice = (TextView) child.findViewById(R.id.order_goods_now_price);//商品现在的钱
                TextView prePrice = (TextView) child.findViewById(R.id.order_goods_pre_price);//商品之前的钱
                TextView style = (TextView) child.findViewById(R.id.order_goods_style);//商品风格
                TextView count = (TextView) child.findViewById(R.id.order_goods_count);//商品数量
                PicassoUtils.loadImage(mContext, img, item.getProductPic(), R.drawable.zy_zhanweitu01);
                des.setText(item.getProductName());
                nowPrice.setText("￥" + item.getProductprice());
                count.setText("x" + item.getProductnum());
                childLayout.addView(child);

                child.setTag(position + "SPIT" + i);
                child.setOnClickListener(this);
            }
            double needPay = bean.getBalanceprice();
            double conTributionPonit = bean.getShareprofit();
            paymoney.setText("共" + orderDet.size() + "件商品，应付金额：￥" + needPay);
            suggest.setText("消费贡献点：" + LangHelper.format(conTributionPonit));

        } else if (holder instanceof FinishViewHolder) {
            // Finished rows wire no buttons; only the product rows respond to taps.
            FinishViewHolder finishViewHolder = (FinishViewHolder) holder;
            TextView title = (TextView) finishViewHolder.getView(R.id.order_store_name);//店铺名字
            TextView pay = (TextView) finishViewHolder.getView(R.id.order_goto_pay);//已完成
            LinearLayout childLayout = (LinearLayout) finishViewHolder.getView(R.id.order_child_group);//子条目布局
            TextView paymoney = (TextView) finishViewHolder.getView(R.id.order_goods_need_paymoney);//应付多少钱
            TextView suggest = (TextView) finishViewHolder.getView(R.id.order_goods_need_contribution_point);//消费贡献点
            title.setText(bean.getSellerName());
            List<MineOrderBean.DataBean.OrderDetBean> orderDet = bean.getOrderDet();
            childLayout.removeAllViews();
            for (int i = 0; i < orderDet.size(); i++) {
                MineOrderBean.DataBean.OrderDetBean item = orderDet.get(i);
                LinearLayout child = (LinearLayout) inflater.inflate(R.layout.order_child_layout, null, false);
                ImageView img = (ImageView) child.findViewById(R.id.order_goods_img);//商品图片
                TextView des = (TextView) child.findViewById(R.id.order_goods_des);//商品描述
                TextView nowPrice = (TextView) child.findViewById(R.id.order_goods_now_price);//商品现在的钱
                TextView prePrice = (TextView) child.findViewById(R.id.order_goods_pre_price);//商品之前的钱
                TextView style = (TextView) child.findViewById(R.id.order_goods_style);//商品风格
                TextView count = (TextView) child.findViewById(R.id.order_goods_count);//商品数量

                PicassoUtils.loadImage(mContext, img, item.getProductPic(), R.drawable.zy_zhanweitu01);
                des.setText(item.getProductName());
                nowPrice.setText("￥" + item.getProductprice());
                count.setText("x" + item.getProductnum());
                childLayout.addView(child);
                child.setTag(position + "SPIT" + i);
                child.setOnClickListener(this);
            }
            double needPay = bean.getBalanceprice();
            double conTributionPonit = bean.getShareprofit();
            // The order_goto_pay view is used here as a plain status label reading "已完成" and is
            // given no listener in this branch.
            pay.setText("已完成");
            // The same totals line as the other states, for example "共1件商品，应付金额：￥25.0" for one
            // product with a balance price of 25.0.
            paymoney.setText("共" + orderDet.size() + "件商品，应付金额：￥" + needPay);
            suggest.setText("消费贡献点：" + LangHelper.format(conTributionPonit));
        }
    }

    /**
     * Works together with onClick, which disables the confirm button when it is tapped; passing
     * true makes it tappable again. Nothing happens if no goods row has been bound or tapped yet.
     */
    public void setClickable(boolean flag) {
        if (confirmGoods != null) {
            confirmGoods.setClickable(flag);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are routed by their id, and except for product rows the order position comes from
        // an Integer tag set during binding.
        switch (v.getId()) {
            case R.id.order_goto_pay:
                int pos = (int) v.getTag();
                onDealListenner.gotoPay(pos);
                break;
            case R.id.order_goods_confirm_goods:
                // The tapped button is stored before it is disabled, so that setClickable reaches
                // this exact view and not just the last one bound. Disabling it blocks repeat taps
                // until setClickable(true) is called.
                confirmGoods = (TextView) v;
                confirmGoods.setClickable(false);
                pos = (int) v.getTag();
                onDealListenner.confirmGoods(pos);
                break;
            case R.id.order_goods_evaluation:
                pos = (int) v.getTag();
                onDealListenner.gotoEvaluation(pos);
                break;
            case R.id.child_order_item_rootview:
                // A product-row tag such as "4SPIT1" splits into {"4", "1"}, and the order index 4
                // is what gets passed to gotoOrderDetail.
                String rootPos = (String) v.getTag();
                String[] spitArr = rootPos.split("SPIT");
                int orderIndex = Integer.parseInt(spitArr[0]);
                int index = Integer.parseInt(spitArr[1]);
                onDealListenner.gotoOrderDetail(orderIndex);
                break;
            // View-express buttons exist only on goods and evaluate rows, since only those
            // branches set their tag and listener.
            case R.id.tv_express:
                pos = (int) v.getTag();
                onDealListenner.checkExpress(pos);
                break;
            default:
                break;
        }
    }

    /**
     * 注册回调
     */
    public void setOnDealListenner(OnDealListenner onDealListenner) {
        // Only one listener is held; a second call replaces the first.
        this.onDealListenner = onDealListenner;
    }


    /**
     * 获取订单条目中的数据
     */
    public ArrayList<MineOrderBean.DataBean> getOrderListData() {
        // Returns the adapter's own list rather than a copy, so a host can look up the order
        // behind a position it received in a callback.
        return mData;
    }

    /**
     * All five holder classes have the same body. Their class alone is what onBindViewHolder tests
     * to choose a branch, and each caches findViewById results per id in a SparseArray so that
     * repeat binds skip the view-tree search.
     */
    private class PaymentViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> views = new SparseArray<>();

        public PaymentViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * This is an unchecked cast to whatever type the caller expects. An id not found in the
         * row yields null, which fails the cache check on the next call, so the tree is searched
         * again.
         */
        public <T extends View> T getView(int viewId) {
            View v = views.get(viewId);
            if (v == null) {
                v = itemView.findViewById(viewId);
                views.put(viewId, v);
            }
            return (T) v;
        }

        public View getRootView() {
            return itemView;
        }
    }

    /**
     * Same cached lookup as PaymentViewHolder; its class is what selects the finished-order
     * branch.
     */
    private class FinishViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> views = new SparseArray<>();

        public FinishViewHolder(View itemView) {
            super(itemView);
        }

        public <T extends View> T getView(int viewId) {
            View v = views.get(viewId);
            if (v == null) {
                v = itemView.findViewById(viewId);
                views.put(viewId, v);
            }
            return (T) v;
        }

        public View getRootView() {
            return itemView;
        }
    }

    /**
     * Same cached lookup as PaymentViewHolder; its class is what selects the send-goods branch.
     */
    private class SendgoodsViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> views = new SparseArray<>();

        public SendgoodsViewHolder(View itemView) {
            super(itemView);
        }

        public <T extends View> T getView(int viewId) {
            View v = views.get(viewId);
            if (v == null) {
                v = itemView.findViewById(viewId);
                views.put(viewId, v);
            }
            return (T) v;
        }

        public View getRootView() {
            return itemView;
        }
    }

    /**
     * Same cached lookup as PaymentViewHolder; its class is what selects the branch that wires the
     * confirm and express buttons.
     */
    private class GoodsViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> views = new SparseArray<>();

        public GoodsViewHolder(View itemView) {
            super(itemView);
        }

        public <T extends View> T getView(int viewId) {
            View v = views.get(viewId);
            if (v == null) {
                v = itemView.findViewById(viewId);
                views.put(viewId, v);
            }
            return (T) v;
        }

        public View getRootView() {
            return itemView;
        }
    }

    /**
     * Same cached lookup as PaymentViewHolder; its class is what selects the branch that wires the
     * evaluation and express buttons.
     */
    private class EvaluateViewHolder extends RecyclerView.ViewHolder {
        private SparseArray<View> views = new SparseArray<>();

        public EvaluateViewHolder(View itemView) {
            super(itemView);
        }

        public <T extends View> T getView(int viewId) {
            View v = views.get(viewId);
            if (v == null) {
                v = itemView.findViewById(viewId);
                views.put(viewId, v);
            }
            return (T) v;
        }

        public View getRootView() {
            return itemView;
        }
    }
}
