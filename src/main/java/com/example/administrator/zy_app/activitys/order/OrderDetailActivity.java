/*
 * Shows the detail screen for one order, either a regular order or a "red" order, depending on the
 * ProductType extra. initParams reads ORDERID and ProductType and asks the presenter for the
 * matching detail. The presenter answers through setOrderDetail or setRedOrderDetail, which store
 * the response in orderDetailData or mRedOrderDetailBean and then fill the bound views. The button
 * labels written while filling decide what the shared click handler does: evaluate, cancel or
 * delete through the presenter (reported back in cancelOrderResult), contact, copy the order
 * number, or open logistics tracing. Actions that need order fields read whichever stored order is
 * non-null.
 */
package com.example.administrator.zy_app.activitys.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.view.CustomerServiceActivity;
import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.administrator.zy_app.activitys.mine.bean.OrderDetailBean;
import com.example.administrator.zy_app.activitys.mine.bean.RedOrderDetailBean;
import com.example.administrator.zy_app.activitys.order.bean.OrderTraceParams;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 * Acts as the view half of OrderDetailContract. The presenter built in createPresenter calls back
 * setOrderDetail, setRedOrderDetail and cancelOrderResult with server responses.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailPresenterImpl> implements OrderDetailContract.View{
    @BindView(R.id.order_detail_back)
    ImageView order_detail_back;
    //返回

    @BindView(R.id.order_detail_title)
    TextView order_detail_title;//标题

    @BindView(R.id.order_detail_order_status_img)
    ImageView order_detail_order_status_img;//订单状态图片
    @BindView(R.id.order_detail_order_status_des)
    TextView order_detail_order_status_des;//订单状态描述

    @BindView(R.id.order_detail_look_order_logistics)
    ImageView order_detail_look_order_logistics;//查看物流的箭头
    @BindView(R.id.order_detail_order_logistics)
    TextView order_detail_order_logistics;//订单物流描述

    @BindView(R.id.order_detail_order_date)
    TextView order_detail_order_date;//下单时间
    @BindView(R.id.order_detail_order_consignee)
    TextView order_detail_order_consignee;//收货人
    @BindView(R.id.order_detail_order_address)
    TextView order_detail_order_address;//收货地址

    @BindView(R.id.order_detail_order_store_name)
    TextView order_detail_order_store_name;//商店名称
    @BindView(R.id.order_detail_order_product_group)
    LinearLayout order_detail_order_product_group;//商品详情

    @BindView(R.id.order_detail_order_product_freight)
    TextView order_detail_order_product_freight;//运费
    @BindView(R.id.order_detail_order_product_coupon)
    TextView order_detail_order_product_coupon;//优惠
    @BindView(R.id.order_detail_order_product_pay_money)
    TextView order_detail_order_product_pay_money;//支付金额

    /**
     * Its current text works as the action selector in onClickView. "去评价" opens evaluation, and
     * "确认收货" has no action.
     */
    @BindView(R.id.order_detail_order_confirm_goods)
    TextView order_detail_order_confirm_goods;//确认收货
    @BindView(R.id.order_detail_order_contact_merchant)
    TextView order_detail_order_contact_merchant;//联系商家
    @BindView(R.id.order_detail_order_contact_service)
    TextView order_detail_order_contact_service;//联系平台

    /**
     * Its current text picks the action in onClickView: "删除订单", "取消订单" or "退款". Any other text
     * makes a click do nothing.
     */
    @BindView(R.id.order_detail_order_product_refund)
    TextView order_detail_order_product_refund;//退款


    @BindView(R.id.order_detail_order_orderid)
    TextView order_detail_order_orderid;//订单号
    @BindView(R.id.order_detail_order_copy_orderid)
    TextView order_detail_order_copy_orderid;//复制订单号
    @BindView(R.id.order_detail_order_trading_style)
    TextView order_detail_order_trading_style;//交易方式
    @BindView(R.id.order_detail_order_create_time)
    TextView order_detail_order_create_time;//创建时间
    @BindView(R.id.order_detail_order_pay_time)
    TextView order_detail_order_pay_time;//付款时间
    @BindView(R.id.order_detail_order_send_time)
    TextView order_detail_order_send_time;//发货时间
    @BindView(R.id.order_detail_send_code)
    TextView order_detail_send_code;//物流单号

    /**
     * Clicking this, or the ll_trace container, opens logistics tracing, but only when a tracking
     * number and a courier company are both present.
     */
    @BindView(R.id.order_trace)
    TextView order_trace;

    /**
     * Taken from the ORDERID intent extra. It is null if the caller did not supply it.
     */
    private String orderid;

    /**
     * Set only by a regular-order response whose result is 1. While it is null, the
     * merchant-contact and refund buttons return early.
     */
    private OrderDetailBean.DataBean orderDetailData;

    /**
     * 0, the default when the extra is missing, requests a regular order. Any other value requests
     * a red order.
     */
    private int mProductType = 0;

    /**
     * Holds the whole response, not just its data. For that reason, both initRedViewData and the
     * trace click also check getData() for null.
     */
    private RedOrderDetailBean mRedOrderDetailBean;

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_order_detail;
    }

    /**
     * Runs the single detail request for this screen. Which presenter call is made decides which
     * of the two set callbacks later fills the views.
     */
    @Override
    protected void initParams() {
        orderid = getIntent().getStringExtra("ORDERID");
        mProductType = getIntent().getIntExtra("ProductType", 0);
        // For example, ProductType 0 or an absent extra calls getOrderDetail, and ProductType 1
        // calls getRedOrderDetail. Both use the current user id and orderid.
        if(mProductType == 0) {
            mPresenter.getOrderDetail(UserUtil.getInstance(mContext).getUserId(),orderid);
        } else {
            mPresenter.getRedOrderDetail(UserUtil.getInstance(mContext).getUserId(),orderid);
        }
    }

    /**
     * Creates the presenter with this activity as its view, so the presenter's callbacks reach the
     * methods below.
     */
    @Override
    protected void createPresenter() {
        mPresenter = new OrderDetailPresenterImpl(this);
    }

    @Override
    protected void initViews() {

    }

    /**
     * A result of 1 means success. The data is kept and drawn. Any other result leaves the screen
     * as laid out and shows the server message as a toast.
     */
    @Override
    public void setOrderDetail(OrderDetailBean data) {
        int result = data.getResult();
        LogUtils.logDebug("setOrderDetail",data.toString());
        if(result == 1){
            orderDetailData = data.getData();
            initViewData();
        }else{
            ToastUtils.showInfo(this,data.getMsg());
        }
    }

    /**
     * Follows the same result rule as setOrderDetail, but keeps the full response object for
     * initRedViewData and the trace click.
     */
    @Override
    public void setRedOrderDetail(RedOrderDetailBean redOrderDetail) {
        int result = redOrderDetail.getResult();
        LogUtils.logDebug("setOrderDetail",redOrderDetail.toString());
        if(result == 1){
            mRedOrderDetailBean = redOrderDetail;
            initRedViewData();
        } else {
            ToastUtils.showInfo(this, redOrderDetail.getMsg());
        }
    }

    /**
     * Called after a cancel or delete request. On success it shows the message and closes the
     * screen. On failure it shows the message and stays open.
     */
    @Override
    public void cancelOrderResult(ProductOrSroreResultBean data) {
       if( data.getResult() == 1){
           ToastUtils.showSuccess(this, data.getMsg());
           finish();
       }else{
           ToastUtils.showInfo(this, data.getMsg());
       }
    }

    @Override
    public void showError(BaseResponseBean data) {

    }

    /**
     * Fills every section from orderDetailData. The order status code picks the status icon, the
     * status text, the logistics line, and the labels and visibility of the two action buttons. A
     * code outside 5, 6, 2, 8 and 7 leaves those views as the layout defines them.
     */
    private void initViewData(){
        final List<OrderDetailBean.DataBean.OrderDetBean> orderDet = orderDetailData.getOrderDet();
        int orderstatus = orderDetailData.getOrderstatus();
        switch (orderstatus){
            // Hides the confirm button. The refund button is labelled "取消订单", so a click sends
            // cancelOrder with type 1.
            case 5://待付款
                PicassoUtils.loadResImage(this,order_detail_order_status_img,R.drawable.zy_wode_dingdan_daifukuan);
                order_detail_order_status_des.setText("待付款");
                order_detail_order_logistics.setText("物流信息：暂无物流信息,请先付款");
                // 待付款时屏蔽确认收货
                order_detail_order_confirm_goods.setVisibility(View.GONE);
                order_detail_order_product_refund.setVisibility(View.VISIBLE);
                order_detail_order_product_refund.setText("取消订单");
                break;
            // Shows "确认收货", which has no click action in onClickView, and hides the refund button.
            case 6://待收货
                PicassoUtils.loadResImage(this,order_detail_order_status_img,R.drawable.zy_wode_dingdan_yifahuo);
                order_detail_order_status_des.setText("待收货");
                order_detail_order_logistics.setText("物流信息：您的订单已经配送,请注意短信接收");
                order_detail_order_confirm_goods.setVisibility(View.VISIBLE);
                order_detail_order_confirm_goods.setText("确认收货");
                order_detail_order_product_refund.setVisibility(View.GONE);
                break;
            // Hides both action buttons. The confirm label is still reset so its text is known.
            case 2://完成
                PicassoUtils.loadResImage(this,order_detail_order_status_img,R.drawable.zy_wode_dingdan_yifahuo);
                order_detail_order_status_des.setText("已完成");
                order_detail_order_logistics.setText("物流信息：您的订单已完成");
                order_detail_order_confirm_goods.setVisibility(View.GONE);
                order_detail_order_confirm_goods.setText("确认收货");
                order_detail_order_product_refund.setVisibility(View.GONE);
                break;
            // The refund button is made visible, but its text is not set here. The layout text
            // therefore decides whether a click matches any action.
            case 8://待发货
                PicassoUtils.loadResImage(this,order_detail_order_status_img,R.drawable.zy_wode_dingdan_daifahuo);
                order_detail_order_status_des.setText("待发货");
                order_detail_order_logistics.setText("物流信息：您的订单已导入,商家通知快递公司取件");
                order_detail_order_confirm_goods.setVisibility(View.GONE);
                order_detail_order_product_refund.setVisibility(View.VISIBLE);
                break;
            // "去评价" makes the confirm button open evaluation. "删除订单" makes the refund button send
            // cancelOrder with type 2.
            case 7://交易成功、待评价，
                PicassoUtils.loadResImage(this,order_detail_order_status_img,R.drawable.zy_wode_dingdan_chengong);
                order_detail_order_status_des.setText("待评价");
                order_detail_order_logistics.setText("物流信息：暂无物流信息,您已经签收");
                order_detail_order_confirm_goods.setVisibility(View.VISIBLE);
                order_detail_order_confirm_goods.setText("去评价");
                order_detail_order_product_refund.setVisibility(View.VISIBLE);
                order_detail_order_product_refund.setText("删除订单");
                break;
        }

        // The order date feeds both this header line and the creation-time line below.
        order_detail_order_date.setText(orderDetailData.getOrderdate());
        order_detail_order_consignee.setText("收货人："+orderDetailData.getAddrUser()+"　　"+orderDetailData.getLinkMobile());
        order_detail_order_address.setText("地址："+orderDetailData.getAddress());

        order_detail_order_store_name.setText(orderDetailData.getProductnameStr());
        // Inflates one product row per entry in orderDet and appends it to the product group. The
        // group is not cleared first, so rows from any earlier call stay.
        for(int i = 0;i<orderDet.size();i++){
            // Declared final so the anonymous click listener below can capture this entry.
            final OrderDetailBean.DataBean.OrderDetBean orderDetBean = orderDet.get(i);
            // The row is inflated with no parent. The root attributes of the row's own layout are
            // therefore not applied, and addView gives it the group's default layout params.
            final LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_detail_order_product_item_layout, null,false);
            ImageView order_detail_order_product_img=(ImageView)view.findViewById(R.id.order_detail_order_product_img);
            TextView order_detail_order_product_des=(TextView)view.findViewById(R.id.order_detail_order_product_des);
            TextView order_detail_order_product_param=(TextView)view.findViewById(R.id.order_detail_order_product_param);
            TextView order_detail_order_product_price=(TextView)view.findViewById(R.id.order_detail_order_product_price);
            // Tapping a row opens that product's detail screen, passing its productid under
            // ProductDetailID.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OrderDetailActivity.this, ProductDetailActivity.class);
                    intent.putExtra("ProductDetailID", orderDetBean.getProductid());
                    startActivity(intent);
                }
            });
            // Loads the product picture, with zy_zhanweitu01 as the placeholder.
            PicassoUtils.loadImage(this, order_detail_order_product_img,orderDetBean.getProductPic(),R.drawable.zy_zhanweitu01);
            order_detail_order_product_des.setText(orderDetBean.getProductName());
            order_detail_order_product_param.setText("商品规格:"+orderDetBean.getMdetailids());
            order_detail_order_product_price.setText("￥"+orderDetBean.getProductprice());

            order_detail_order_product_group.addView(view);
        }

        // Each amount is shown with a "￥" prefix and the value concatenated as is. For example, an
        // order price of 99.5 shows "￥99.5".
        order_detail_order_product_freight.setText("￥"+orderDetailData.getProductEmail());
        order_detail_order_product_coupon.setText("￥"+orderDetailData.getFavourable());
        order_detail_order_product_pay_money.setText("￥"+orderDetailData.getOrderprice());

        order_detail_order_orderid.setText("订单编号："+orderDetailData.getOrderno());
        // This is the default label. A paystyle other than 1, 2 or 3 leaves "交易方式：" with nothing
        // after it.
        String paystyle_des = "交易方式：";
        /*
         * 1 微信
         *2 支付宝
         * 3 奖金
         */
        switch (orderDetailData.getPaystyle()){
            case 1:
                paystyle_des = "交易方式：微信";
                break;
            case 2:
                paystyle_des = "交易方式：支付宝";
                break;
            case 3:
                paystyle_des = "交易方式：奖金";
                break;
        }
        order_detail_order_trading_style.setText(paystyle_des);
        order_detail_order_create_time.setText("创建时间："+orderDetailData.getOrderdate());
        order_detail_order_pay_time.setText("付款时间："+orderDetailData.getPayTime());
        // When there is no shipping time, the label still shows with an empty value, so the line
        // keeps its caption.
        if(!MiscUtils.isEmpty(orderDetailData.getFhtime())){
            order_detail_order_send_time.setText("发货时间："+orderDetailData.getFhtime());
        }else{
            order_detail_order_send_time.setText("发货时间：");
        }
        // When there is no tracking number, the whole line is blanked, caption included.
        if(!MiscUtils.isEmpty(orderDetailData.getSingleNumber())){
            order_detail_send_code.setText("物流单号："+orderDetailData.getSingleNumber());
        }else{
            order_detail_send_code.setText("");
        }
    }

    /**
     * Fills the same views for a red order, which has exactly one product. It returns without
     * touching any view if the response or its data is null.
     */
    private void initRedViewData() {
        if (mRedOrderDetailBean == null) {
            return;
        }
        final RedOrderDetailBean.DataBean redOrderDetailBeanData = mRedOrderDetailBean.getData();
        if (redOrderDetailBeanData == null) {
            return;
        }
        int orderstatus = redOrderDetailBeanData.getOrderStatus();
        // Uses the same status-code mapping as initViewData, except for code 7, where the refund
        // button is hidden even though its label is set to "删除订单".
        switch (orderstatus) {
            case 5:// 待付款
                PicassoUtils.loadResImage(this, order_detail_order_status_img, R.drawable.zy_wode_dingdan_daifukuan);
                order_detail_order_status_des.setText("待付款");
                order_detail_order_logistics.setText("物流信息：暂无物流信息,请先付款");
                // 待付款时屏蔽确认收货
                order_detail_order_confirm_goods.setVisibility(View.GONE);
                order_detail_order_product_refund.setVisibility(View.VISIBLE);
                order_detail_order_product_refund.setText("取消订单");
                break;
            case 6:// 待收货
                PicassoUtils.loadResImage(this, order_detail_order_status_img, R.drawable.zy_wode_dingdan_yifahuo);
                order_detail_order_status_des.setText("待收货");
                order_detail_order_logistics.setText("物流信息：您的订单已经配送,请注意短信接收");
                order_detail_order_confirm_goods.setVisibility(View.VISIBLE);
                order_detail_order_confirm_goods.setText("确认收货");
                order_detail_order_product_refund.setVisibility(View.GONE);
                break;
            case 2:// 完成
                PicassoUtils.loadResImage(this, order_detail_order_status_img, R.drawable.zy_wode_dingdan_yifahuo);
                order_detail_order_status_des.setText("已完成");
                order_detail_order_logistics.setText("物流信息：您的订单已完成");
                order_detail_order_confirm_goods.setVisibility(View.GONE);
                order_detail_order_confirm_goods.setText("确认收货");
                order_detail_order_product_refund.setVisibility(View.GONE);
                break;
            case 8:// 待发货
                PicassoUtils.loadResImage(this, order_detail_order_status_img, R.drawable.zy_wode_dingdan_daifahuo);
                order_detail_order_status_des.setText("待发货");
                order_detail_order_logistics.setText("物流信息：您的订单已导入,商家通知快递公司取件");
                order_detail_order_confirm_goods.setVisibility(View.GONE);
                order_detail_order_product_refund.setVisibility(View.VISIBLE);
                break;
            case 7:// 交易成功、待评价，
                PicassoUtils.loadResImage(this, order_detail_order_status_img, R.drawable.zy_wode_dingdan_chengong);
                order_detail_order_status_des.setText("待评价");
                order_detail_order_logistics.setText("物流信息：暂无物流信息,您已经签收");
                order_detail_order_confirm_goods.setVisibility(View.VISIBLE);
                order_detail_order_confirm_goods.setText("去评价");
                order_detail_order_product_refund.setVisibility(View.GONE);
                order_detail_order_product_refund.setText("删除订单");
                break;
        }
        // The red order's creation time fills both the header date and the creation-time line.
        order_detail_order_date.setText(redOrderDetailBeanData.getCreatTime());

        order_detail_order_consignee.setText("收货人：" + redOrderDetailBeanData.getAddrUser()
                + "　　" + redOrderDetailBeanData.getLinkMobile());
        order_detail_order_address.setText("地址：" + redOrderDetailBeanData.getAddress());

        // The seller name takes the place of the product-name string that the regular order shows
        // on this line.
        order_detail_order_store_name.setText(redOrderDetailBeanData.getSellerName());
        // Builds a single product row from the order's own fields, instead of looping over a
        // detail list.
        final LinearLayout view = (LinearLayout) LayoutInflater.from(this).
                inflate(R.layout.order_detail_order_product_item_layout, null,false);
        ImageView order_detail_order_product_img=(ImageView)view.findViewById(R.id.order_detail_order_product_img);
        TextView order_detail_order_product_des=(TextView)view.findViewById(R.id.order_detail_order_product_des);
        TextView order_detail_order_product_param=(TextView)view.findViewById(R.id.order_detail_order_product_param);
        TextView order_detail_order_product_price=(TextView)view.findViewById(R.id.order_detail_order_product_price);
        // Tapping the row opens the product detail screen with the order's productId.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailActivity.this, ProductDetailActivity.class);
                intent.putExtra("ProductDetailID", redOrderDetailBeanData.getProductId());
                startActivity(intent);
            }
        });
        PicassoUtils.loadImage(this,order_detail_order_product_img,redOrderDetailBeanData.getProductPic(),R.drawable.zy_zhanweitu01);
        order_detail_order_product_des.setText(redOrderDetailBeanData.getProductName());
        order_detail_order_product_param.setText("商品规格:" + redOrderDetailBeanData.getMdetailids());
        // The row price and the paid amount both come from the order price. For example, 50 shows
        // "￥50" in both places.
        order_detail_order_product_price.setText("￥"+redOrderDetailBeanData.getOrderPrice());
        order_detail_order_product_group.addView(view);
        // Freight, coupon and trading style are hidden for red orders instead of being filled.
        order_detail_order_product_freight.setVisibility(View.GONE);
        order_detail_order_product_coupon.setVisibility(View.GONE);
        order_detail_order_product_pay_money.setText("￥" + redOrderDetailBeanData.getOrderPrice());
        order_detail_order_orderid.setText("订单编号：" + redOrderDetailBeanData.getOrderNo());
        order_detail_order_trading_style.setVisibility(View.GONE);
        order_detail_order_create_time.setText("创建时间：" + redOrderDetailBeanData.getCreatTime());
        order_detail_order_pay_time.setText("付款时间：" + redOrderDetailBeanData.getPayTime());
        // Follows the same empty rules as the regular order: the shipping-time caption stays, and
        // the tracking line is cleared entirely.
        if(!MiscUtils.isEmpty(redOrderDetailBeanData.getDeliveryTime())){
            order_detail_order_send_time.setText("发货时间："+redOrderDetailBeanData.getDeliveryTime());
        }else{
            order_detail_order_send_time.setText("发货时间：");
        }
        if(!MiscUtils.isEmpty(redOrderDetailBeanData.getLogisticsNo())){
            order_detail_send_code.setText("物流单号："+redOrderDetailBeanData.getLogisticsNo());
        }else{
            order_detail_send_code.setText("");
        }
    }

    /**
     * ButterKnife routes clicks on every listed id to this one handler, which branches on the
     * clicked view's id.
     */
    @OnClick({R.id.order_detail_back,
            R.id.order_detail_order_confirm_goods,
            R.id.order_detail_order_contact_merchant,
            R.id.order_detail_order_contact_service,
            R.id.order_detail_order_product_refund,
            R.id.order_detail_order_copy_orderid,
            R.id.order_trace,
            R.id.ll_trace,
            R.id.order_detail_look_order_logistics,})
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.order_detail_back:
                finish();
                break;
            case R.id.order_detail_order_confirm_goods:
                // The action comes from the label set by initViewData or initRedViewData. "去评价"
                // opens the evaluation screen with this order under ORDERDETAIL, in the list-row
                // form it reads (the same field names), and "确认收货" does nothing here.
                if(order_detail_order_confirm_goods.getText().toString().equals("去评价")){
                    Intent evaluateIntent = new Intent(this, PublishEvaluationActivity.class);
                    evaluateIntent.putExtra("ORDERDETAIL", new Gson().fromJson(new Gson().toJson(orderDetailData), MineOrderBean.DataBean.class));
                    startActivity(evaluateIntent);
                }else{
                    if(order_detail_order_confirm_goods.getText().toString().equals("确认收货")){
                        // 确认收货暂无操作
                    }
                }
                break;
            // Needs a regular order, because the seller id comes from orderDetailData. For a red
            // order the click does nothing.
            case R.id.order_detail_order_contact_merchant:
                if (orderDetailData == null) {
                    break;
                }
                Intent intent1 = new Intent(this,CustomerServiceActivity.class);
                intent1.putExtra("SELLERID",orderDetailData.getSellerid());
                startActivity(intent1);
                break;
            // Opens the same customer-service screen, passing SELLERID -1 instead of an order's
            // seller id.
            case R.id.order_detail_order_contact_service:
                Intent intent2 = new Intent(this,CustomerServiceActivity.class);
                intent2.putExtra("SELLERID",-1);
                startActivity(intent2);
                break;
            // Copies the displayed text, caption included. For example, order number 123 copies
            // "订单编号：123" under the clip label "text".
            case R.id.order_detail_order_copy_orderid:
                //将文本复制至粘贴板
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", order_detail_order_orderid.getText().toString()));
                ToastUtils.showSuccess(this,"复制成功");
               break;
            // Acts only when a regular order is loaded. The action follows the button's current
            // label: cancelOrder with type 2 for delete or type 1 for cancel, whose outcome
            // returns through cancelOrderResult; or ApplyRefundActivity with ORDERID and
            // ORDERMONEY.
            case R.id.order_detail_order_product_refund:
                 if (orderDetailData == null) {
                     break;
                 }
                 String btn_title = order_detail_order_product_refund.getText().toString();
                 if(!StringUtils.isEmpty(btn_title)){
                    switch (btn_title){
                        case "删除订单":
                            mPresenter.cancelOrder(orderDetailData.getOrderid(),orderDetailData.getOrderstatus(),2,UserUtil.getInstance(mContext).getUserId());
                        break;
                        case "取消订单":
                            mPresenter.cancelOrder(orderDetailData.getOrderid(),orderDetailData.getOrderstatus(),1,UserUtil.getInstance(mContext).getUserId());
                            break;
                        case "退款":
                            Intent intent3 = new Intent(this,ApplyRefundActivity.class);
                            intent3.putExtra("ORDERID",orderDetailData.getOrderid());
                            intent3.putExtra("ORDERMONEY",orderDetailData.getOrderprice());
                            startActivity(intent3);
                            break;
                    }
            }
            break;
            // Takes the tracking number and courier company from the red order if one is loaded,
            // and otherwise from the regular order. If either value is empty, it shows a toast and
            // opens nothing.
            case R.id.order_trace:
            case R.id.ll_trace:
                String com = null,num = null;
                if (null != mRedOrderDetailBean && null != mRedOrderDetailBean.getData()) {
                    num = mRedOrderDetailBean.getData().getLogisticsNo();
                    com = mRedOrderDetailBean.getData().getLogisticsCompany();
                } else if (null != orderDetailData) {
                    num = orderDetailData.getSingleNumber();
                    com = orderDetailData.getSingleCom();
                }

                if(MiscUtils.isEmpty(num) || MiscUtils.isEmpty(com)){
                    ToastUtils.showInfo(this,"暂无物流信息");
                    return;
                }
                // Builds a Bundle keyed by simple class names: the trace params under
                // "OrderTraceParams", plus the order under "OrderDetailBean" or the red order's
                // data under "RedOrderDetailBean". The bundle itself goes in the intent under
                // "Bundle".
                Intent intent = new Intent(OrderDetailActivity.this, OrderTraceActivity.class);
                Bundle bundle = new Bundle();
                OrderTraceParams params = new OrderTraceParams();
                params.setCom(com);
                params.setNum(num);
                bundle.putSerializable(OrderTraceParams.class.getSimpleName(),params);
                if (null != orderDetailData) {
                    bundle.putSerializable(OrderDetailBean.class.getSimpleName(),orderDetailData);
                } else if (null != mRedOrderDetailBean && null != mRedOrderDetailBean.getData()) {
                    bundle.putSerializable(RedOrderDetailBean.class.getSimpleName(), mRedOrderDetailBean.getData());
                }
                intent.putExtra(Bundle.class.getSimpleName(),bundle);
                startActivity(intent);
                break;
        }
    }
}
