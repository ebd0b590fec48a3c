/*
 * Runs the checkout screen: it reads the order passed in the launching Intent, then loads the
 * user's shipping addresses through the presenter and picks one. The chosen address triggers a
 * price and freight query, whose reply fills the shop list and total and builds the seller and
 * freight strings. The create-order button posts a parameter map chosen by order type and property
 * type. A successful create opens a payment-method dialog, and each payment path (security
 * password, Alipay, WeChat) ends in onPay. onPay either finishes the screen or, for red-packet
 * orders, deletes the unpaid order first.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.WXPayUtils;
import com.example.administrator.zy_app.ZYApplication;
import com.example.administrator.zy_app.activitys.home.CreateOrderContract;
import com.example.administrator.zy_app.activitys.home.CreateOrderPresenteImpl;
import com.example.administrator.zy_app.activitys.home.PayStyleDialog;
import com.example.administrator.zy_app.activitys.home.adapter.CreateOrserListAdapter;
import com.example.administrator.zy_app.activitys.home.bean.AlipayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.ConfirmOrderDetailBean;
import com.example.administrator.zy_app.activitys.home.bean.CreateOrderResult;
import com.example.administrator.zy_app.activitys.home.bean.CreateRedPacketOrderResult;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.home.bean.RedPacketOrderDeleteBean;
import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.example.administrator.zy_app.activitys.mine.bean.ShippingAddressListBean;
import com.example.administrator.zy_app.activitys.mine.view.RedPacketOrderActivity;
import com.example.administrator.zy_app.activitys.mine.view.ShippingAddressActivity;
import com.example.administrator.zy_app.activitys.order.MineOrderActivity;
import com.example.administrator.zy_app.activitys.order.bean.OrderData;
import com.example.administrator.zy_app.thirdparty.alipay.AliPay;
import com.example.administrator.zy_app.wxapi.PaySuccessEvent;
import com.example.administrator.zy_app.wxapi.WXPayCallbackManager;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.weigth.MyDialog;
import com.example.appframework.recyclerview.weigth.gridpasswordview.GridPasswordView;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Works as the View half of CreateOrderContract: the presenter calls the set…/…Result methods
 * below with server replies. The item-click callback is needed by the list adapter but does
 * nothing here.
 */
public class CreateOrderActivity extends BaseActivity<CreateOrderPresenteImpl> implements CreateOrderContract.View, BaseRecyclerViewAdapter.OnItemClickListner {
    @BindView(R.id.create_order_back)
    ImageView createOrderBack;
    @BindView(R.id.create_order_title)
    TextView createOrderTitle;
    @BindView(R.id.create_order_choose_address)
    ImageView orderChooseAddress;
    @BindView(R.id.create_order_user_name_phone)
    TextView orderUserNamePhone;
    @BindView(R.id.create_order_user_address)
    TextView orderUserAddress;
    @BindView(R.id.create_order_recyclerview)
    RecyclerView orderRecyclerview;
    @BindView(R.id.create_order_product_total_pay_money)
    TextView totalPayMoney;
    @BindView(R.id.create_order_product_create_order)
    TextView createOrder;
    private CreateOrserListAdapter addressListAdapter;
    //地址
    private ShippingAddressListBean.DataBean addressData;
    /**
     * Order passed in under the "CREATEORDER" extra. It can be null when the Intent lacks it;
     * every branch that reads it checks for null first and falls back to property type 0.
     */
    private OrderData orderData;

    /**
     * Set by createOrderResult; supplies the order id for normal (property type 0) orders in
     * weichatPay and ptoductCountResult.
     */
    private CreateOrderResult.DataBean orderResultData;
    /**
     * Set only by createRedPacketOrderResult. While it is non-null, a failed or cancelled payment
     * deletes that order on the server before the screen closes.
     */
    private CreateRedPacketOrderResult.DataBean redPacketOrderResultData;

    /**
     * Shops returned by the confirm-order query. The same list instance is handed to the adapter,
     * so it is cleared and refilled in place rather than replaced.
     */
    private List<ConfirmOrderDetailBean.DataBean.ShopnameBean> shopList;

    /**
     * selleridStr and freigrhStr are comma-joined strings rebuilt after each confirm-order reply.
     * passWord holds the security-password text while the password dialog is open.
     */
    private String freigrhStr, selleridStr, passWord;

    /**微信支付回调*/
    private final String WXPayCallbackKey = CreateOrderActivity.class.getName();

    /**
     * Receives WeChat payment results from the shared callback manager and maps its result codes
     * onto the local PAY_* flags used by onPay.
     */
    private WXPayCallbackManager.WXPayCallback mWXPayCallback = new WXPayCallbackManager.WXPayCallback() {
        @Override
        public void onWXPay(String key, int errCode, String msg) {
            LogUtils.logDebug("onWXPay", "errorCode:" + errCode + " msg:" + msg);

            // The manager can carry results for other screens; only results tagged with this
            // class's name are handled here.
            if (!WXPayCallbackKey.equalsIgnoreCase(key))
                return;

            switch (errCode) {
                case WXPayCallbackManager.RESULT_SUCCESS:
                    onPay(PAY_SUCCESS, "支付成功");
                    break;
                case WXPayCallbackManager.RESULT_ERROR:
                    onPay(PAY_FAILURE, "支付失败");
                    break;
                case WXPayCallbackManager.RESULT_CANCEL:
                    onPay(PAY_CANCEL, "支付取消");
                    break;
            }
        }
    };

    //1---支付成功 2---支付失败 3---支付异常或者取消
    public static final int PAY_SUCCESS = 1;
    /**
     * Flags accepted by onPay. PAY_CANCEL also covers closing the payment dialog for a red-packet
     * order.
     */
    public static final int PAY_FAILURE = 2;
    public static final int PAY_CANCEL = 3;

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_create_order;
    }

    @Override
    protected void initParams() {
        // Runs before initViews, so orderData is already set when the adapter is built with its
        // property type.
        Intent intent = getIntent();
        if(intent != null){
            orderData = (OrderData) intent.getSerializableExtra("CREATEORDER");
        }
    }

    @Override
    protected void initViews() {
        shopList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        orderRecyclerview.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_custom_divider));

        orderRecyclerview.addItemDecoration(dividerItemDecoration);

        // Property type 0 is the normal goods flow and 1 the red-packet flow throughout this
        // class; 0 is the default when no order was passed.
        int propertyType = 0;
        if(orderData != null){
            propertyType = orderData.getPropertyType();
        }

        addressListAdapter = new CreateOrserListAdapter(this,propertyType,CreateOrderActivity.this);
        orderRecyclerview.setAdapter(addressListAdapter);
        // The list is still empty here; setConfirmOrderInfo fills it once the server replies.
        addressListAdapter.updateData(shopList);

    }

    @Override
    protected void createPresenter() {
        // Starts the load chain: the address reply reaches setGoodsOrder, then initAddressData
        // asks for prices, then setConfirmOrderInfo fills the total and seller strings.
        mPresenter = new CreateOrderPresenteImpl(this);
        //获取收货地址之后才能获取运费和金额
        mPresenter.getGoodsOrder(UserUtil.getInstance(this).getUserId());
    }

    @Override
    public void doItemClickListner(View view, int position) {

    }

    @Override
    public void showError(BaseResponseBean list) {
        super.handleError(list);
    }
    @OnClick({R.id.create_order_back, R.id.create_order_choose_address, R.id.create_order_product_create_order})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.create_order_back:
                this.finish();
                break;
            case R.id.create_order_choose_address:
                // Opens the address list in choose mode; onActivityResult picks up the chosen
                // address under request code 110 and result code 111.
                Intent intent = new Intent(this, ShippingAddressActivity.class);
                intent.putExtra("CHOOSE_ORDER_ADDRESS", "CHOOSE_ORDER_ADDRESS");
                startActivityForResult(intent, 110);
                break;
            case R.id.create_order_product_create_order://创建订单

                // Without the passed-in order there are no product ids to submit, so no request is
                // sent.
                if(orderData == null){
                    ToastUtils.showWarning(this,"订单创建异常");
                    return;
                }

                if(addressData != null){
                    // Names of one character or fewer are refused before any request is built,
                    // e.g. a one-character name stops here and shows the warning.
                    if (addressData.getAddrUser().length() <= 1) {
                        ToastUtils.showWarning(mContext, "收货人姓名至少2个字,请选择其他地址或者修改姓名");
                        return;
                    }

                    // The amount is read back from the total text written by setConfirmOrderInfo
                    // as "" + allTotalPrice, so it parses as the server-computed total. The same
                    // value is sent as both orderprice and balanceprice in the normal branches.
                    double orderprice = Double.parseDouble(totalPayMoney.getText().toString());
                    int ordertype = orderData.getOrdertype();

                    Log.d("HaoTest","orderData.getProductIds() = " + orderData.getProductIds());
                    Log.d("HaoTest","orderData.Ids() = " + orderData.getIds());

                    // Order type picks the parameter set: 4 branches again on property type, 2
                    // sends ids with per-shop seller and freight strings, 3 sends product ids
                    // without seller or freight. Any other type sends nothing.
                    if(ordertype == 4){
                        // Type 4 reads product number, type and price from the first product of
                        // the first shop, so it needs the confirm-order reply to have arrived with
                        // at least one shop holding a product list.
                        if(shopList != null && !shopList.isEmpty() && shopList.get(0).getAppProjectList() != null){
                            HashMap<String,Object> params = new HashMap<>();
                            // Property type 0 posts a normal order through createOrder; 1 posts a
                            // red-packet order through createRedPacketOrder with its own key names
                            // (productId, userId, price, mdetailids). Any other value posts
                            // nothing.
                            switch (orderData.getPropertyType()){
                                case 0:
                                    params.put("ordertype",ordertype);
                                    params.put("orderprice",orderprice);
                                    params.put("balanceprice",orderprice);
                                    params.put("userid",UserUtil.getInstance(this).getUserId());
                                    if(MiscUtils.isEmpty(orderData.getIds())){
                                        Log.e("HaoTest","Ids 为空");
                                    }
                                    params.put("id",orderData.getIds());
                                    params.put("addrUser",addressData.getAddrUser());
                                    params.put("linkMobile",addressData.getLinkMobile());
                                    // The full address is the province, city, area, addrCity and
                                    // detail fields joined with no separators.
                                    String add = addressData.getProvincename() + addressData.getCityname()
                                            + addressData.getAreaname() + addressData.getAddrCity()
                                            + addressData.getDetail();
                                    params.put("address",add);
                                    params.put("sellerid",selleridStr);
                                    params.put("freight",freigrhStr);
                                    params.put("productnum",shopList.get(0).getAppProjectList().get(0).getProductNum());
                                    System.out.println("productnum:" + params.get("productnum"));
                                    params.put("pmodeStr",shopList.get(0).getAppProjectList().get(0).getProductType());
                                    params.put("productprice",shopList.get(0).getAppProjectList().get(0).getProductPriceRmb());
                                    mPresenter.createOrder(params);
                                    break;
                                case 1:
                                    params.put("productId",orderData.getIds());
                                    params.put("userId",UserUtil.getInstance(this).getUserId());
                                    params.put("sellerid",selleridStr);
                                    params.put("price",orderprice);
                                    params.put("productNum",shopList.get(0).getAppProjectList().get(0).getProductNum());
                                    params.put("mdetailids",shopList.get(0).getAppProjectList().get(0).getProductType());
                                    params.put("addrUser",addressData.getAddrUser());
                                    params.put("linkMobile",addressData.getLinkMobile());
                                    String add2 = addressData.getProvincename() + addressData.getCityname()
                                            + addressData.getAreaname() + addressData.getAddrCity()
                                            + addressData.getDetail();
                                    params.put("address",add2);
                                    mPresenter.createRedPacketOrder(params);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }else if(ordertype == 2){
                        // Unlike type 4, the product count comes from the passed-in order rather
                        // than the shop list, and the seller string goes under the key
                        // "sellerStr".
                        HashMap<String,Object> params = new HashMap<>();
                        params.put("ordertype",ordertype);
                        params.put("orderprice",orderprice);
                        params.put("balanceprice",orderprice);
                        params.put("userid",UserUtil.getInstance(this).getUserId());
                        params.put("id",orderData.getIds());
                        params.put("addrUser",addressData.getAddrUser());
                        params.put("linkMobile",addressData.getLinkMobile());
                        String add = addressData.getProvincename() + addressData.getCityname()
                                + addressData.getAreaname() + addressData.getAddrCity()
                                + addressData.getDetail();
                        params.put("address",add);
                        params.put("productnum",orderData.getProductNum());
                        System.out.println("productnum:" + params.get("productnum"));
                        params.put("sellerStr",selleridStr);
                        params.put("freight",freigrhStr);
                        mPresenter.createOrder(params);
                    }else if(ordertype == 3){
                        HashMap<String,Object> params = new HashMap<>();
                        params.put("ordertype",ordertype);
                        params.put("orderprice",orderprice);
                        params.put("balanceprice",orderprice);
                        params.put("userid",UserUtil.getInstance(this).getUserId());
                        // Type 3 sends the product ids under "id", where types 2 and 4 send the
                        // plain ids.
                        params.put("id",orderData.getProductIds());
                        params.put("addrUser",addressData.getAddrUser());
                        params.put("linkMobile",addressData.getLinkMobile());
                        String add = addressData.getProvincename() + addressData.getCityname()
                                + addressData.getAreaname() + addressData.getAddrCity()
                                + addressData.getDetail();
                        params.put("address",add);
                        mPresenter.createOrder(params);
                    }
                }else{
                    ToastUtils.showError(this,"收货地址获取失败");
                }
                break;
            default:
        }
    }

    /**
     * 选择支付方式的框
     */
    private void showPayStyleChoose(final String orderid) {

        // Builds the payment-method dialog for an order id that came back from one of the create
        // calls.
        PayStyleDialog.Builder builder = new PayStyleDialog.Builder(this);
        // Red-packet orders (property type 1) hide the bonus option; every other case shows it.
        boolean showBonus = true;
        if (orderData != null) {
            switch (orderData.getPropertyType()) {
                case 1:
                    showBonus = false;
                    break;
            }
        }
        builder.showBonus(showBonus).setOnCloseListener(new PayStyleDialog.OnCloseListener() {
            @Override
            public void onClick() {
                // Closing the dialog without paying sends a normal order to the order list
                // (ORDER_NUM 1) and closes this screen. For a red-packet order it goes through
                // onPay as a cancel, which deletes that order.
                int propertyType = 0;
                if (orderData != null) {
                    propertyType = orderData.getPropertyType();
                }
                Intent intent;
                switch (propertyType) {
                    case 0:
                        intent = new Intent(CreateOrderActivity.this, MineOrderActivity.class);
                        intent.putExtra("ORDER_NUM", 1);
                        startActivity(intent);
                        finish();
                        break;
                    case 1:
                        onPay(PAY_CANCEL, "");
                        break;
                }
            }
        }).setOnConfirmListener(new PayStyleDialog.OnConfirmListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before any branch, so a failed payment does not leave it
                // on screen.
                dialog.dismiss();
                int propertyType = 0;
                if (orderData != null) {
                    propertyType = orderData.getPropertyType();
                }
                // which 3 asks for the security password, 1 starts Alipay and 2 starts WeChat Pay.
                // Alipay and WeChat use separate presenter calls for red-packet orders; other
                // property types start nothing.
                switch (which) {
                    case 3://安全密码支付
                        showCodeSet(orderid);
                        break;
                    case 1://支付宝支付
                        switch (propertyType) {
                            case 0:
                                mPresenter.payByAlipay(orderid);
                                break;
                            case 1:
                                mPresenter.payRdePacketByAlipay(orderid);
                                break;
                        }
                        break;
                    case 2://微信支付
                        switch (propertyType) {
                            case 0:
                                mPresenter.payByWeiChat(orderid);
                                break;
                            case 1:
                                mPresenter.payRedPacketByWeiChat(orderid);
                                break;
                        }
                        break;
                    default:
                }
            }
        }).create().show();
    }

    @Override
    public void setConfirmOrderInfo(ConfirmOrderDetailBean confirmOrderBean) {
        System.out.println("OkHttp setConfirmOrderInfo");
        //总计需要支付的价格
        if (1 == confirmOrderBean.getResult()) {
            // Only result 1 counts as success. Any other value shows the server message and leaves
            // the total and seller strings unchanged.
            ConfirmOrderDetailBean.DataBean data = confirmOrderBean.getData();
            if (data != null) {
                double allTotalPrice = data.getAllTotalPrice();
                List<ConfirmOrderDetailBean.DataBean.ShopnameBean> shopname = data.getShopname();
                // An empty or missing shop list keeps the earlier rows, but the total is still
                // overwritten and the seller and freight strings are rebuilt from what the adapter
                // holds.
                if (shopname != null && shopname.size() > 0) {
                    shopList.clear();
                    shopList.addAll(shopname);
                    addressListAdapter.updateData(shopList);
                }
                totalPayMoney.setText("" + allTotalPrice);
                // Must run after updateData, because it reads the shops back from the adapter
                // rather than from the reply.
                getFreigthAndSellerid();
            }
        } else {
            ToastUtils.showError(this, confirmOrderBean.getMsg());
        }
    }

    /**
     * Joins seller ids and freights of the adapter's shops with commas, in the same shop order.
     * For example, shops with seller ids 5 and 8 give "5,8". An empty list leaves both strings
     * empty.
     */
    private void getFreigthAndSellerid() {
        System.out.println("OkHttp getFreigthAndSellerid");
        //获取商家的运费和id
        List<ConfirmOrderDetailBean.DataBean.ShopnameBean> dataList = addressListAdapter.getDataList();
        StringBuilder freight = new StringBuilder();
        StringBuilder sellerid = new StringBuilder();
        for (int i = 0; i < dataList.size(); i++) {
            ConfirmOrderDetailBean.DataBean.ShopnameBean shopnameBean = dataList.get(i);
            // Every shop but the last gets a trailing comma, so the string has exactly one fewer
            // comma than shops.
            if (i < dataList.size() - 1) {
                sellerid.append(shopnameBean.getSellid());
                sellerid.append(",");
                freight.append(shopnameBean.getFreight());
                freight.append(",");
            } else {
                sellerid.append(shopnameBean.getSellid());
                freight.append(shopnameBean.getFreight());
            }
        }
        //  获取运费
        freigrhStr = freight.toString();
        //  获取商家的id
        selleridStr = sellerid.toString();
    }

    @Override
    public void setGoodsOrder(ShippingAddressListBean listBean) {
        System.out.println("OkHttp setGoodsOrder");
        if (1 == listBean.getResult()) {
            List<ShippingAddressListBean.DataBean> data = listBean.getData();
            if (data != null && data.size() > 0) {
                // The loop does not stop at the first match, so if several addresses are marked
                // default the last one wins.
                for (int i = 0; i < data.size(); i++) {
                    ShippingAddressListBean.DataBean dataBean = data.get(i);
                    if (dataBean.getIsDefault() == 1) {//默认地址
                        addressData = dataBean;
                    }
                }
                // Falls back to the first address when none is flagged default.
                if (addressData == null) {//如果没有默认地址则取第一个
                    addressData = data.get(0);
                }
                initAddressData(addressData);
            } else {
                ToastUtils.showInfo(this, "请前去添加收货地址");
            }
        } else {
            ToastUtils.showError(this, listBean.getMsg());
        }
    }

    @Override
    public void createOrderResult(CreateOrderResult createOrderResult) {
        System.out.println("OkHttp createOrderResult");
        // Only result 1 with data opens the payment dialog. A missing data body or any other
        // result just shows an error and stays on the screen.
        if (1 == createOrderResult.getResult()) {
            if (createOrderResult.getData() != null) {
                orderResultData = createOrderResult.getData();
                showPayStyleChoose(orderResultData.getOrderid());
            } else {
                ToastUtils.showError(this, "订单生成失败");
            }
        } else {
            ToastUtils.showError(this, createOrderResult.getMsg());
        }
    }

    @Override
    public void createRedPacketOrderResult(CreateRedPacketOrderResult createOrderResult) {
        System.out.println("OkHttp createOrderResult");
        if (1 == createOrderResult.getResult()) {
            if (createOrderResult.getData() != null) {
                redPacketOrderResultData = createOrderResult.getData();
                // The red-packet reply carries a numeric order id; it is turned into a string so
                // the same dialog and payment calls serve both order kinds.
                showPayStyleChoose(String.valueOf(redPacketOrderResultData.getOrderId()));
            } else {
                ToastUtils.showError(this, "订单生成失败");
            }
        } else {
            ToastUtils.showError(this, createOrderResult.getMsg());
        }
    }

    /**
     * 支付回调
     */
    private void onPay(int flag, String s) {
        // Every payment path ends here: the WeChat callback, the Alipay callback, the
        // security-password reply and closing the dialog for a red-packet order. An empty message
        // skips the toast.
        switch (flag) {
            case PAY_SUCCESS:
                if (!TextUtils.isEmpty(s))
                    ToastUtils.showSuccess(this, s);

                int propertyType = 0;
                if (orderData != null) {
                    propertyType = orderData.getPropertyType();
                }
                switch (propertyType) {
                    case 0:
                        break;
                    case 1:
                        Intent redPacketOrderActivity_intent = new Intent(this, RedPacketOrderActivity.class);
                        redPacketOrderActivity_intent.putExtra("TAB_INDEX", 1);
                        startActivity(redPacketOrderActivity_intent);
                        break;
                }
                // Success always closes the screen. For a red-packet order it first opens the
                // red-packet order list on tab 1.
                finish();
                break;
            case PAY_FAILURE:
                if (!TextUtils.isEmpty(s))
                    ToastUtils.showError(this, s);
                // For a red-packet order the unpaid order is deleted, and
                // deleteRedPacketOrderResult then closes the screen. A normal order keeps the
                // screen open.
                if (redPacketOrderResultData != null) {
                    mPresenter.deleteRedPacketOrder(UserUtil.getInstance(this).getUserId(), redPacketOrderResultData.getOrderId());
                }
                break;
            case PAY_CANCEL:
                if (!TextUtils.isEmpty(s))
                    ToastUtils.showWarning(this, s);
                if (redPacketOrderResultData != null) {
                    mPresenter.deleteRedPacketOrder(UserUtil.getInstance(this).getUserId(), redPacketOrderResultData.getOrderId());
                }
                break;
        }
    }

    /**
     * 红包订单支付失败或者取消后删除订单的结果
     */
    @Override
    public void deleteRedPacketOrderResult(RedPacketOrderDeleteBean result) {
        // Closes the screen whatever the delete reply says, ending the failed or cancelled
        // red-packet flow.
        finish();
    }

    @Override
    public void payByjjResult(ProductOrSroreResultBean listBean) {
        System.out.println("OkHttp payByjjResult");
        // The security-password reply is final: result 1 is success, and anything else is a
        // failure carrying the server message.
        if (1 == listBean.getResult()) {
            onPay(PAY_SUCCESS, listBean.getMsg());
        } else {
            onPay(PAY_FAILURE, listBean.getMsg());
        }
    }

    @Override
    public void payByAlipayResult(AlipayResultBean listBean) {
        System.out.println("OkHttp payByAlipayResult");
        // Result 1 carries the signed order string passed to the Alipay SDK; -1 reports the server
        // message; any other value reports a generic failure.
        int result = listBean.getResult();
        if (1 == result) {
            String aliPayBean = listBean.getData();
            Log.e("aliPayBean", aliPayBean);
            aliString(aliPayBean);
        } else if (result == -1) {
            System.out.println("支付宝支付结果" + result + " " + listBean.getMsg());
            onPay(PAY_FAILURE, listBean.getMsg());
        } else {
            onPay(PAY_FAILURE, "支付失败");
        }
    }

    @Override
    public void payByWeiChatResult(WeiChatPayResult weChatPayResult) {
        System.out.println("微信支付： 开始" + weChatPayResult.getMsg());
        int result = weChatPayResult.getResult();
        System.out.println(weChatPayResult.getMsg() + weChatPayResult.getResult());
        if (1 == result) {
            WeiChatPayResult.DataBean data = weChatPayResult.getData();
            Log.e("aliPayBean", data.toString());
            // Registers the WeChat callback at most once per screen, under this class's key;
            // onDestroy removes it.
            if (!WXPayCallbackManager.getInstance().containsCallback(mWXPayCallback))
                WXPayCallbackManager.getInstance().registerCallback(WXPayCallbackKey, mWXPayCallback);
            weichatPay(data);
        } else if (result == -1) {
            onPay(PAY_FAILURE, weChatPayResult.getMsg());
        } else {
            onPay(PAY_FAILURE, "支付失败");
        }
    }

    /**
     * Records which order is being paid on the application object, then launches the WeChat
     * payment from the reply data.
     */
    private void weichatPay(WeiChatPayResult.DataBean data) {
        int propertyType = 0;
        if (orderData != null) {
            propertyType = orderData.getPropertyType();
        }
        // Stays empty if the matching result data is missing. Property type 1 takes its id from
        // the red-packet create reply.
        String orderid = "";
        switch (propertyType) {
            case 0:
                if (orderResultData != null)
                    orderid = orderResultData.getOrderid();
                break;
            case 1:
                if (orderData != null)
                    orderid = String.valueOf(redPacketOrderResultData.getOrderId());
                break;
        }
        ZYApplication.setPaySuccessEvent(new PaySuccessEvent(orderid, propertyType));
        // 调起微信进行支付的代码
        new WXPayUtils.WXPayBuilder(data).build().pay(this);
    }

    @Override
    public void ptoductCountResult(ProductOrSroreResultBean listBean) {
        System.out.println("OkHttp ptoductCountResult");
        if (1 == listBean.getResult()) {
            // Reopens the payment dialog for the normal order created earlier, so it needs
            // orderResultData to be set.
            showPayStyleChoose(orderResultData.getOrderid());
        } else{
            ToastUtils.showError(this, listBean.getMsg());
        }
    }

    private void initAddressData(ShippingAddressListBean.DataBean addressData) {
        System.out.println("OkHttp initAddressData");
        //初始化订单的运费
        if(orderData != null){
            // Asks for prices and freight for the chosen city. Property type 0 uses the normal
            // query and 1 the red-packet query, with the same arguments. Changing address
            // therefore reprices the order and rebuilds the seller and freight strings.
            switch (orderData.getPropertyType()){
                case 0:
                    mPresenter.confirmOrderInfo(UserUtil.getInstance(this).getUserId(),
                            addressData.getCityname(), orderData.getProductIds(), orderData.getProductNum(),
                            orderData.getProductType());
                    break;
                case 1:
                    mPresenter.confirmRedPacketOrderInfo(UserUtil.getInstance(this).getUserId(),
                            addressData.getCityname(), orderData.getProductIds(), orderData.getProductNum(),
                            orderData.getProductType());
                    break;
            }
        }
        // Stores the address even when orderData is null, so the create button can still validate
        // it.
        this.addressData = addressData;
        orderUserNamePhone.setText(addressData.getAddrUser() + addressData.getLinkMobile());
        orderUserAddress.setText("地址：" + addressData.getProvincename() + addressData.getCityname() + addressData.getAreaname() + addressData.getDetail());
    }


    /**
     * Collects the security password in a custom dialog and pays with it through payByjj, whose
     * reply reaches payByjjResult.
     */
    private void showCodeSet(final String orderid) {
        System.out.println("OkHttp showCodeSet");
        //加载自定义的dialog
        LayoutInflater factory_show = LayoutInflater.from(this);
        View codeShowView = factory_show.inflate(R.layout.securitycode_edit_dialog, null);

        final MyDialog dialog = new MyDialog(this, 0, 0, codeShowView, R.style.DialogTheme);
        dialog.setCancelable(false);
        dialog.show();
        TextView ok = (TextView) codeShowView.findViewById(R.id.securitycode_edit_ok);
        TextView cancel = (TextView) codeShowView.findViewById(R.id.securitycode_edit_cancel);
        GridPasswordView passwordView = (GridPasswordView) codeShowView.findViewById(R.id.securitycode_edit_password);
        // Reset on open and on dismiss so that a password from an earlier dialog is never sent.
        passWord = "";
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override
            public void onTextChanged(String psw) {
                passWord = psw;
                LogUtils.logInfo("passwordView", "onTextChanged");
            }

            @Override
            public void onInputFinish(String psw) {
                passWord = psw;
                LogUtils.logInfo("passwordView", "onInputFinish");
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK does nothing but warn until some password has been entered; the dialog stays
                // open in that case.
                if (!StringUtils.isEmpty(passWord)) {
                    mPresenter.payByjj(orderid, passWord);
                    dialog.dismiss();
                } else {
                    ToastUtils.showInfo(CreateOrderActivity.this, "请输入安全密码");
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling the password dialog leaves the order unpaid, shows the order list on
                // ORDER_NUM 1 and closes this screen.
                dialog.dismiss();
                Intent intent = new Intent(CreateOrderActivity.this, MineOrderActivity.class);
                intent.putExtra("ORDER_NUM", 1);
                startActivity(intent);
                finish();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                passWord = "";
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 110 is the address picker; only result code 111 carries a chosen address
        // under the "CHOOSE_ORDER_ADDRESS" extra. Other result codes are ignored.
        switch (requestCode) {
            case 110:
                if (resultCode == 111) {
                    if (data != null) {
                        ShippingAddressListBean.DataBean addressData = (ShippingAddressListBean.DataBean) data.getSerializableExtra("CHOOSE_ORDER_ADDRESS");
                        this.addressData = addressData;
                        initAddressData(addressData);
                    } else {
                        ToastUtils.showWarning(this, "地址添加失败");
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hands the signed order string to the Alipay wrapper. Its success and failure callbacks feed
     * onPay with fixed messages; the Alipay code and message are not shown.
     */
    private void aliString(final String aliString) {
        AliPay aliPay = new AliPay(this);
        //支付结果回调
        aliPay.pay(aliString, new AliPay.AliPayCallback() {
            @Override
            public void paySuccess() {
                onPay(PAY_SUCCESS, "支付宝支付成功");
            }

            @Override
            public void payFailure(String alipayCode, String alipayMsg) {
                onPay(PAY_FAILURE, "支付宝支付失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the WeChat callback only if it was registered, so no result is delivered to a
        // destroyed screen.
        if (WXPayCallbackManager.getInstance().containsCallback(mWXPayCallback))
            WXPayCallbackManager.getInstance().unregisterCallback(WXPayCallbackKey, mWXPayCallback);
        super.onDestroy();
    }
}
