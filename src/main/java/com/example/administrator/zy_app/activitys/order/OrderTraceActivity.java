/*
 * Shows a shipment's tracking page for an order. initParams reads the tracking parameters and
 * order data from the launching intent and fills the product header. It then signs the parameters
 * and asks the presenter for the trace. The result comes back through setOrderTrace, which fills
 * the trace list, the destination row and the status texts. Both the request and the copy-number
 * click read mTraceParams; when it is null, neither does anything.
 */
package com.example.administrator.zy_app.activitys.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.bean.OrderDetailBean;
import com.example.administrator.zy_app.activitys.mine.bean.RedOrderDetailBean;
import com.example.administrator.zy_app.activitys.order.adapter.OrderTraceAdapter;
import com.example.administrator.zy_app.activitys.order.bean.OrderTraceParams;
import com.example.administrator.zy_app.activitys.order.bean.OrderTraceResult;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.ToastUtils;
import com.example.appframework.util.security.MD5Utils;
import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * description : 物流详情
 */

public class OrderTraceActivity extends BaseActivity<OrderTracePresenterImpl> implements OrderTraceContract.View {

    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.tv_product_title)
    TextView tv_product_title;
    @BindView(R.id.iv_express)
    ImageView iv_express;
    @BindView(R.id.tv_express_company)
    TextView tv_express_company;
    @BindView(R.id.tv_express_num)
    TextView tv_express_num;
    @BindView(R.id.tv_express_status)
    TextView tv_express_status;
    @BindView(R.id.tv_express_tip)
    TextView tv_express_tip;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.tv_addr_dest)
    TextView tv_addr_dest;
    @BindView(R.id.ll_addr_dest)
    LinearLayout ll_addr_dest;

    /**
     * Created on the first non-empty result and reused afterwards, so later results only replace
     * its data.
     */
    private OrderTraceAdapter mTraceAdapter;
    /**
     * KUAIDI_KEY is only mixed into the signature hash and is never put in the request map;
     * KUAIDI_CUSTOMER is both hashed and sent as "customer".
     */
    private static final String KUAIDI_KEY = "YOUR_KUAIDI_KEY";
    private static final String KUAIDI_CUSTOMER = "YOUR_KUAIDI_CUSTOMER";
    /**
     * Read from the intent bundle and possibly null; it supplies the company and number shown, the
     * JSON sent as "param", and the number copied on tap.
     */
    private OrderTraceParams mTraceParams;
    /**
     * Both order beans are used only to fill the product image and title.
     */
    private RedOrderDetailBean.DataBean mRedOrderDetailData;
    private OrderDetailBean.DataBean mOrderDetailBean;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            // The launcher must store the bundle under the key "Bundle", and each extra under its
            // class's simple name; any other key leaves the matching field null.
            Bundle bundle = intent.getBundleExtra(Bundle.class.getSimpleName());
            if (bundle != null){
                mTraceParams = (OrderTraceParams) bundle.getSerializable(OrderTraceParams.class.getSimpleName());
                mOrderDetailBean = (OrderDetailBean.DataBean) bundle.getSerializable(OrderDetailBean.class.getSimpleName());
                mRedOrderDetailData = (RedOrderDetailBean.DataBean) bundle.getSerializable(RedOrderDetailBean.class.getSimpleName());
            }
        }

        // A regular order with at least one detail line takes precedence, and only its first line
        // is shown. The red order is used only when there is no regular detail or its list is
        // empty. With neither, the header is left as laid out.
        if (mOrderDetailBean != null && !MiscUtils.isEmpty(mOrderDetailBean.getOrderDet())){
            OrderDetailBean.DataBean.OrderDetBean detail = mOrderDetailBean.getOrderDet().get(0);
            PicassoUtils.loadImage(this,iv_product,detail.getProductPic(),R.drawable.zy_zhanweitu01);
            tv_product_title.setText(detail.getProductName());
        } else if (mRedOrderDetailData != null){
            PicassoUtils.loadImage(this,iv_product,mRedOrderDetailData.getProductPic(),R.drawable.zy_zhanweitu01);
            tv_product_title.setText(mRedOrderDetailData.getProductName());
        }

        if (mTraceParams != null) {
            tv_express_company.setText(mTraceParams.getCom());
            tv_express_num.setText(mTraceParams.getNum());
            // Set before serializing, so this value is part of the exact JSON that is both sent
            // and hashed.
            mTraceParams.setResultv2(2);

            // The JSON string is built once and reused for "param" and for the hash, because the
            // signature has to match the sent text exactly.
            Gson gson = new Gson();
            String paramsGson = gson.toJson(mTraceParams);
            try {
                LogUtils.logDebug("initParams", "paramsGson:" + paramsGson);
                // sign = MD5 of paramsJson + KUAIDI_KEY + KUAIDI_CUSTOMER, concatenated in that
                // order with the case flag true; changing the order or the JSON changes the
                // signature.
                String sign = MD5Utils.md5WithCase(paramsGson + KUAIDI_KEY + KUAIDI_CUSTOMER, true);
                Map<String ,String> map = new HashMap<>();
                map.put("param",paramsGson);
                map.put("sign",sign);
                map.put("customer",KUAIDI_CUSTOMER);
                mPresenter.getOrderTrace(map);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

    }

    @OnClick({R.id.iv_back,R.id.tv_express_num})
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            // Copies only when a non-empty tracking number exists, then confirms with a success
            // toast.
            case R.id.tv_express_num:
                if (mTraceParams != null && !MiscUtils.isEmpty(mTraceParams.getNum())){
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label",mTraceParams.getNum());
                    cm.setPrimaryClip(clipData);
                    ToastUtils.showSuccess(this,"复制单号成功");
                }
                break;
        }

    }

    @Override
    public void showError(BaseResponseBean bean) {

    }

    /**
     * Called by the presenter with the service response. It builds the list on first use, replaces
     * its data, and then updates the destination row and the status texts from result.getState().
     */
    @Override
    public void setOrderTrace(OrderTraceResult result) {
        if (result != null){
            LogUtils.logDebug("setOrderTrace",result.toString());
        }
        // A null result or empty data only shows an info toast and returns, so any list,
        // destination or status from an earlier result stays on screen.
        if (result == null || MiscUtils.isEmpty(result.getData())){
            ToastUtils.showInfo(this,"暂无快递信息");
            return;
        }
        // One-time list setup: a vertical layout manager, pull-refresh and load-more turned on,
        // and an empty view with no text.
        if (mTraceAdapter == null){
            mTraceAdapter = new OrderTraceAdapter(this, new BaseRecyclerViewAdapter.OnItemClickListner() {
                @Override
                public void doItemClickListner(View view, int position) {
                }
            });
            mTraceAdapter.setEmptyViewContent("", R.drawable.zy_wode_wudingdan_order, false);
            xrv.setLayoutManager(new LinearLayoutManager(this));
            xrv.setPullRefreshEnabled(true);
            xrv.setLoadingMoreEnabled(true);
            xrv.setAdapter(mTraceAdapter);
        }
        mTraceAdapter.updateData(result.getData());
        // The destination row is shown only when both routeInfo and its "to" part exist. Otherwise
        // it is hidden, so text from an earlier result does not linger.
        if (result.getRouteInfo() != null && result.getRouteInfo().getTo() != null){
            ll_addr_dest.setVisibility(View.VISIBLE);
            tv_addr_dest.setText(result.getRouteInfo().getTo().getName());
        } else {
            ll_addr_dest.setVisibility(View.GONE);
        }

        // States 0 to 6 each set their own status label and tip. For example, state 5 sets "派件"
        // with a tip to watch for delivery. Any other value, such as -1 or 7, falls to the default
        // "暂无信息" texts.
        switch (result.getState()){
            case 0:
                tv_express_status.setText("在途");
                tv_express_tip.setText("包裹距离目的地越来越近了");
                break;
            case 1:
                tv_express_status.setText("揽收");
                tv_express_tip.setText("包裹已揽收");
                break;
            case 2:
                tv_express_status.setText("疑难");
                tv_express_tip.setText("包裹出现疑难，如有疑问请联系快递公司");
                break;
            case 3:
                tv_express_status.setText("签收");
                tv_express_tip.setText("包裹已签收");
                break;
            case 4:
                tv_express_status.setText("退签");
                tv_express_tip.setText("包裹退签");
                break;
            case 5:
                tv_express_status.setText("派件");
                tv_express_tip.setText("包裹正在派件，请注意查收");
                break;
            case 6:
                tv_express_status.setText("退回");
                tv_express_tip.setText("包裹退回");
                break;
            default:
                tv_express_status.setText("暂无信息");
                tv_express_tip.setText("包裹暂无信息");
                break;
        }

    }
    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_order_trace;
    }

    /**
     * The presenter gets this activity as its Context, which its progress subscriber uses.
     */
    @Override
    protected void createPresenter() {
        mPresenter = new OrderTracePresenterImpl(this);
    }
}
