/*
 * Renders one card per seller on the order confirmation screen. For each seller bean, bindData
 * sets the shop name, rebuilds a nested list of product rows inside a LinearLayout, and fills the
 * coupon, freight, total and points lines. The product type given at construction only affects
 * whether the points row is shown.
 */
package com.example.administrator.zy_app.activitys.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.ConfirmOrderDetailBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.adapter.BaseViewHolder;
import com.example.appframework.util.LangHelper;
import com.example.appframework.util.PicassoUtils;

import java.util.List;

/**
 * 创建订单适配器
 */

public class CreateOrserListAdapter extends BaseRecyclerViewAdapter<ConfirmOrderDetailBean.DataBean.ShopnameBean> {
    /**
     * Fixed at construction; a value of 1 hides the points row whatever the seller's points are.
     */
    private int mProductType;

    public CreateOrserListAdapter(Context context, int productType, BaseRecyclerViewAdapter.OnItemClickListner onItemClickListner) {
        super(context, onItemClickListner);
        this.mProductType = productType;
    }

    @Override
    protected void bindData(BaseViewHolder holder, ConfirmOrderDetailBean.DataBean.ShopnameBean shopnameBean, int position) {
        TextView createOrderSellerName = (TextView) holder.getView(R.id.create_order_seller_name);
        LinearLayout createrShopListItemChildGroup = (LinearLayout) holder.getView(R.id.creater_shop_list_item_child_group);
        LinearLayout llTotalPoint = (LinearLayout) holder.getView(R.id.ll_total_point);
        //优惠券
        TextView createOrderProductCoupons = (TextView) holder.getView(R.id.create_order_product_coupons);
        //快递
        TextView createOrderProductCourier = (TextView) holder.getView(R.id.create_order_product_courier);
        //说明
        EditText createOrderProductPs = (EditText) holder.getView(R.id.create_order_product_ps);
        //共件商品
        TextView createOrderProductTotalNumber = (TextView) holder.getView(R.id.create_order_product_total_number);
        //合计金额*元
        TextView createOrderProductTotalMoney = (TextView) holder.getView(R.id.create_order_product_total_money);
        //月旬积分
        TextView createOrderProductTotalPoint = (TextView) holder.getView(R.id.create_order_product_total_point);
        //商铺名称
        createOrderSellerName.setText(shopnameBean.getSellName());
        List<ConfirmOrderDetailBean.DataBean.ShopnameBean.AppProjectListBean> appProjectList = shopnameBean.getAppProjectList();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // A recycled holder still carries the product rows of the seller it showed before, so the
        // group is emptied first; without this, rows would pile up on each rebind.
        createrShopListItemChildGroup.removeAllViews();
        // With a null or empty product list, no rows are added and the item count text is left as
        // it was.
        if (null != appProjectList && appProjectList.size() > 0) {
            // Counts product lines, not summed quantities: two lines with quantities 3 and 1 show
            // 共2件商品.
            createOrderProductTotalNumber.setText("共" + appProjectList.size() + "件商品");
            for (int i = 0; i < appProjectList.size(); i++) {
                ConfirmOrderDetailBean.DataBean.ShopnameBean.AppProjectListBean appProjectListBean = appProjectList.get(i);
                // Each product row is inflated fresh on every bind, without a parent, and is then
                // appended to the group.
                View view = inflater.inflate(R.layout.creater_order_child_item_layout, null, false);
                ImageView createOrderProductImg = (ImageView) view.findViewById(R.id.create_order_product_img);
                TextView createOrderProductName = (TextView) view.findViewById(R.id.create_order_product_name);
                TextView createOrderProductModule = (TextView) view.findViewById(R.id.create_order_product_module);
                TextView createOrderProductPrice = (TextView) view.findViewById(R.id.create_order_product_price);
                TextView createOrderProductNumber = (TextView) view.findViewById(R.id.create_order_product_number);
                PicassoUtils.loadImage(mContext, createOrderProductImg, appProjectListBean.getProductPic(), R.drawable.zy_zhanweitu01);
                createOrderProductName.setText(appProjectListBean.getProductName());
                createOrderProductModule.setText(appProjectListBean.getProductType());
                // Prepending an empty string turns the numeric price into display text.
                createOrderProductPrice.setText("" + appProjectListBean.getProductPriceRmb());
                createOrderProductNumber.setText("x" + appProjectListBean.getProductNum());
                createrShopListItemChildGroup.addView(view);
            }
        }
        //优惠券
        createOrderProductCoupons.setText("省" + shopnameBean.getFavour() + "元：" + shopnameBean.getFavour() + "元优惠券");
        // The coupon line above repeats the favour amount in both places. Freight above zero is
        // shown through LangHelper.formatMoney, while zero or less shows as free delivery.
        double freight = shopnameBean.getFreight();
        if (freight > 0.00) {
            createOrderProductCourier.setText("快递：" + LangHelper.formatMoney(freight));
        } else {
            createOrderProductCourier.setText("快递：免费");
        }
        //合计金额
        createOrderProductTotalMoney.setText("" + shopnameBean.getSellerTotalPrice());
        //月旬积分
        if (shopnameBean.getSellerTotalDevote() != 0 && mProductType != 1) {
            // Reached only when the seller's points are non-zero and the product type is not 1;
            // for example, 20 points with type 1 still hides the row.
            llTotalPoint.setVisibility(View.VISIBLE);
        } else {
            llTotalPoint.setVisibility(View.GONE);
        }
        createOrderProductTotalPoint.setText("" + shopnameBean.getSellerTotalDevote());
    }

    @Override
    protected int initLayoutInflater() {
        // Layout of the outer seller card; each product row inside it uses
        // creater_order_child_item_layout.
        return R.layout.creater_shop_list_item_layout;
    }
}
