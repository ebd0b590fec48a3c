/*
 * Shows the details of one refund request for an order and lets the user cancel it or open a
 * customer-service chat. initParams reads the order id and status from the launching intent and
 * fires two independent requests through the presenter, one for the refund detail and one for the
 * refund amount. Their results come back through setReturdetail and returnMoneyResult in whichever
 * order the network delivers them. The detail result fills the status banner, one inflated row per
 * product, and the reason, time and number fields. The amount is shared between both callbacks
 * through totalMoney, so whichever callback runs last decides the shown price, and cancelling
 * works only after the detail has arrived, since it sends that record's return id.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.refundAftersales;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.view.CustomerServiceActivity;
import com.example.administrator.zy_app.activitys.mine.bean.RefundDetailBean;
import com.example.administrator.zy_app.activitys.mine.bean.RefundMoneyBean;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.ToastUtils;

import java.util.List;

public class RefundAfterSalesDetailActivity extends BaseActivity<RefundAfterSalesDetailPresenterImpl> implements RefundAfterSalesDetailContract.View {

    @BindView(R.id.refund_aftersales_detail_back)
    ImageView back;
    @BindView(R.id.refund_aftersales_detail_title)
    TextView title;
    @BindView(R.id.refund_aftersales_detail_seller_deal)
    TextView seller_deal;
    @BindView(R.id.refund_aftersales_detail_seller_msg)
    TextView seller_msg;
    @BindView(R.id.refund_aftersales_detail_cancel_refund_group)
    LinearLayout cancel_refund_group;
    @BindView(R.id.refund_aftersales_detail_cancel_refund)
    TextView cancel_refund;
    @BindView(R.id.refund_aftersales_detail_child_group)
    LinearLayout child_group;
    @BindView(R.id.refund_aftersales_detail_refund_reason)
    TextView refund_reason;
    @BindView(R.id.refund_aftersales_detail_refund_money)
    TextView refund_money;
    @BindView(R.id.refund_aftersales_detail_refund_point)
    TextView refund_point;
    @BindView(R.id.refund_aftersales_detail_refund_time)
    TextView refund_time;
    @BindView(R.id.refund_aftersales_detail_refund_id)
    TextView refund_id;
    @BindView(R.id.refund_aftersales_detail_contact_merchant)
    TextView contact_merchant;
    @BindView(R.id.refund_aftersales_detail_contact_service)
    TextView contact_service;
    //退款后
    @BindView(R.id.refund_aftersales_detail_refund_success_group)
    RelativeLayout refund_success_group;
    @BindView(R.id.refund_aftersales_detail_refund_success_money)
    TextView refund_success_money;
    @BindView(R.id.refund_aftersales_detail_refund_success_point)
    TextView refund_success_point;

    /**
     * Status passed in by the caller; 4 shows the refunded layout, while 3 and every other value
     * show the pending layout.
     */
    private int orderStatus;
    private String orderid;
    /**
     * Null until a successful detail response arrives, which is why the cancel and
     * contact-merchant handlers check it before use.
     */
    private RefundDetailBean.DataBean refundDetailData;

    /**
     * Running sum of every product's total, built while rows are inflated and shown only when the
     * server amount is not above zero.
     */
    float myTotalMoney = 0;
    /**
     * Server refund amount; it stays 0 until returnMoneyResult succeeds, and initViewData treats 0
     * or less as not yet known.
     */
    double totalMoney=0;


    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_refund_after_sales_detail;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            orderid = intent.getStringExtra("ORDERID");
            // A missing extra defaults to 3, the pending state. Both requests start only when an
            // intent exists, so without one the screen keeps its layout's initial contents.
            orderStatus = intent.getIntExtra("ORDERSTATUS", 3);
            //获取商品详情接口
            mPresenter.getReturdetail(UserUtil.getInstance(this).getUserId(), orderid);
            //获取退款金额
            mPresenter.getReturnmoney(orderid);
        }
    }

    @Override
    public void showError(BaseResponseBean response) {

    }

    @Override
    protected void createPresenter() {
        mPresenter = new RefundAfterSalesDetailPresenterImpl(RefundAfterSalesDetailActivity.this);
    }

    @Override
    public void setReturdetail(RefundDetailBean bean) {
        // A result code of 1 means success; any other code shows the server's message and leaves
        // the views untouched.
        if (bean.getResult() == 1) {
            if (bean.getData() != null) {
                refundDetailData = bean.getData();
                //初始化view视图
                initViewData();
            } else {
                ToastUtils.showWarning(this, "商品详情数据获取失败");
            }

        } else {
            ToastUtils.showError(this, bean.getMsg());
        }
    }

    @Override
    public void returdeleteResult(ProductOrSroreResultBean bean) {
        // On success the toast is shown and the screen closes; on any other code the screen stays
        // open.
        if (bean.getResult() == 1) {
            ToastUtils.showSuccess(this, bean.getMsg());
            //finish页面
            finish();
        } else {
            ToastUtils.showError(this, bean.getMsg());
        }
    }

    @Override
    public void returnMoneyResult(RefundMoneyBean bean) {
        if (bean.getResult() == 1) {

            // Writes both the request amount and the success amount so that whichever group
            // initViewData makes visible shows the server figure, even if the detail response
            // already painted the summed fallback.
            totalMoney=bean.getData().getOrderprice();
            refund_money.setText("￥"+totalMoney);
            refund_success_money.setText("￥"+totalMoney);

        } else {
            ToastUtils.showError(this, bean.getMsg());
        }
    }

    /**
     * 初始化view视图
     */
    private void initViewData() {
        // Only the banner texts and which of the two groups is visible depend on the status; the
        // product rows and fields below are filled the same way for every status.
        switch (orderStatus) {
            case 3:
                seller_deal.setText("等待商家处理");
                seller_msg.setText("您已经成功发起退款申请，请耐心等待...");
                refund_success_group.setVisibility(View.GONE);
                cancel_refund_group.setVisibility(View.VISIBLE);
                break;
            case 4:
                seller_deal.setText("退款成功");
                seller_msg.setText("您已经成功退款...");
                //退款后处理
                refund_success_group.setVisibility(View.VISIBLE);
                //退款后处理
                cancel_refund_group.setVisibility(View.GONE);
                break;
            default:
                seller_deal.setText("等待商家处理");
                seller_msg.setText("您已经成功发起退款申请，请耐心等待...");
                //退款后处理
                refund_success_group.setVisibility(View.GONE);
                //退款后处理
                cancel_refund_group.setVisibility(View.VISIBLE);
                break;
        }
        //子订单列表
        List<RefundDetailBean.DataBean.OrderproductBean> orderproduct = refundDetailData.getOrderproduct();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each product appends a row to child_group and adds its total to myTotalMoney; neither
        // the group nor the sum is reset in this method.
        for (int i = 0; i < orderproduct.size(); i++) {
            RefundDetailBean.DataBean.OrderproductBean orderproductBean = orderproduct.get(i);
            View childItem = inflater.inflate(R.layout.refund_detail_item_layout, null, false);
            ImageView good_img = childItem.findViewById(R.id.refund_detail_item_good_img);
            TextView good_name = childItem.findViewById(R.id.refund_detail_item_good_name);
            TextView good_module = childItem.findViewById(R.id.refund_detail_item_good_module);
            //数据赋值
            PicassoUtils.loadImage(this, good_img, orderproductBean.getProductPic(), R.drawable.zy_zhanweitu01);
            good_name.setText(orderproductBean.getProductName());
            good_module.setText("商品规格:" + orderproductBean.getMdetailids());

            myTotalMoney+=orderproductBean.getProducttotal();

            child_group.addView(childItem);
        }
        //原因
        refund_reason.setText(refundDetailData.getPreturncontent());
        //积分显示待定
        //退款金额
        if (totalMoney>0){
            // A positive server amount takes precedence over the summed product totals.
            refund_money.setText("￥" + totalMoney);
            refund_success_money.setText("￥" + totalMoney);
        }else {
            // For two products with totals 10.5 and 20 and no server amount yet, this shows ￥30.5
            // until returnMoneyResult replaces it.
            refund_money.setText("￥" + myTotalMoney);
            refund_success_money.setText("￥" + myTotalMoney);
        }

        //申请时间
        refund_time.setText(refundDetailData.getPreturndate());
        //申请单号
        refund_id.setText(refundDetailData.getPreturnbh());
    }


    @OnClick({R.id.refund_aftersales_detail_back, R.id.refund_aftersales_detail_cancel_refund, R.id.refund_aftersales_detail_contact_merchant, R.id.refund_aftersales_detail_contact_service})
    public void onClickView(android.view.View view) {
        switch (view.getId()) {
            case R.id.refund_aftersales_detail_back:
                finish();
                break;
            case R.id.refund_aftersales_detail_cancel_refund:
                if (refundDetailData != null) {
                    // Sends the detail record's return id rather than the order id; on success
                    // returdeleteResult closes the screen.
                    mPresenter.returdelete(refundDetailData.getPreturnid());
                }
                break;
            case R.id.refund_aftersales_detail_contact_merchant:
                if (refundDetailData != null) {
                    Intent intent = new Intent(this, CustomerServiceActivity.class);
                    intent.putExtra("SELLERID", refundDetailData.getSellerid());
                    startActivity(intent);
                }
                break;
            case R.id.refund_aftersales_detail_contact_service:
                Intent intent = new Intent(this, CustomerServiceActivity.class);
                // Passes -1 in place of a seller id, unlike the merchant button, which passes the
                // detail record's seller id.
                intent.putExtra("SELLERID", -1);
                startActivity(intent);
                break;
        }
    }
}
