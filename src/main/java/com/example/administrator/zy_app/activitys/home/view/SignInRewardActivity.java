/*
 * Confirms a sign-in reward that needs shipping. The reward comes from the starting intent, and
 * the presenter's pre-order call returns saved addresses and freight options. The first address
 * and the first freight option are preselected. The user can pick another address through
 * ShippingAddressActivity or another freight option in the spinner. Confirming opens a
 * payment-style dialog and sends user, reward, freight and address fields to the presenter. Alipay
 * or WeChat results then reach onPay, which on success returns RESULT_OK and closes the screen.
 * mReward, mAddress and mFreight must all be set before an order is sent.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.WXPayUtils;
import com.example.administrator.zy_app.ZYApplication;
import com.example.administrator.zy_app.activitys.home.PayStyleDialog;
import com.example.administrator.zy_app.activitys.home.SignInRewardContract;
import com.example.administrator.zy_app.activitys.home.SignInRewardPresenterImpl;
import com.example.administrator.zy_app.activitys.home.bean.AlipayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInGoodsListBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInPreGoodsBean;
import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.example.administrator.zy_app.activitys.mine.bean.ShippingAddressListBean;
import com.example.administrator.zy_app.activitys.mine.view.ShippingAddressActivity;
import com.example.administrator.zy_app.thirdparty.alipay.AliPay;
import com.example.administrator.zy_app.wxapi.PaySuccessEvent;
import com.example.administrator.zy_app.wxapi.WXPayCallbackManager;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.GlideUtils;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignInRewardActivity extends BaseActivity<SignInRewardPresenterImpl> implements SignInRewardContract.View {

    @BindView(R.id.spinner_freight)
    AppCompatSpinner spinner_freight;
    @BindView(R.id.create_order_user_name_phone)
    TextView create_order_user_name_phone;
    @BindView(R.id.create_order_user_address)
    TextView create_order_user_address;
    @BindView(R.id.create_order_product_img)
    ImageView create_order_product_img;
    @BindView(R.id.create_order_product_name)
    TextView create_order_product_name;
    @BindView(R.id.create_order_product_total_pay_money)
    TextView create_order_product_total_pay_money;

    /**
     * Reward to claim, read from the intent. It stays null if the extra is missing, and that
     * blocks confirming.
     */
    private SignInGoodsListBean.DataBean mReward;
    private SignInPreGoodsBean.Address mAddress;
    /**
     * Freight option currently chosen: the first option after a load, then whatever the spinner
     * selects.
     */
    private SignInPreGoodsBean.Freight mFreight;
    /**
     * Freight options from the pre-order response, in the same order as the spinner rows.
     */
    private List<SignInPreGoodsBean.Freight> mFreightList;

    public static final int REQUEST_CONFIRM_REWARD = 1001;

    /**
     * Key used both to register the WeChat pay callback and to filter the results it receives.
     */
    private final String WXPayCallbackKey = SignInRewardActivity.class.getName();

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_sign_in_reward;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra key is the reward bean's simple class name, so the starting activity must
            // use the same key.
            mReward = (SignInGoodsListBean.DataBean) intent.getSerializableExtra(SignInGoodsListBean.DataBean.class.getSimpleName());
        }
        if(mReward!=null){
            create_order_product_name.setText(mReward.getTitle());
            GlideUtils.loadWithPlaceholder(this,create_order_product_img,mReward.getPic(),R.drawable.zy_zhanweitu01);
        }
    }

    @Override
    protected void initViews() {
        // Loads addresses and freight options for this user; the result arrives in setSignInGoods.
        mPresenter.preSignInGoods(UserUtil.getInstance(this).getUserId());
    }

    @OnClick({R.id.create_order_product_create_order, R.id.create_order_back, R.id.create_order_choose_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_order_product_create_order:
                com.example.administrator.zy_app.activitys.home.PayStyleDialog.Builder styleDialog = new PayStyleDialog.Builder(this).showBonus(false);
                styleDialog.setOnConfirmListener(new PayStyleDialog.OnConfirmListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int style) {
                        dialog.dismiss();
                        // Every style value is passed on; confirmReward sends an order only for 1
                        // or 2.
                        confirmReward(style);
                    }
                });
                com.example.administrator.zy_app.activitys.home.PayStyleDialog dialog = styleDialog.create();
                dialog.show();
                break;
            case R.id.create_order_back:
                finish();
                break;
            case R.id.create_order_choose_address:
                Intent intent = new Intent(this, ShippingAddressActivity.class);
                intent.putExtra("CHOOSE_ORDER_ADDRESS", "CHOOSE_ORDER_ADDRESS");
                // Request code 110 is matched in onActivityResult together with result code 111.
                startActivityForResult(intent, 110);
                break;
        }
    }
    private void confirmReward(final int style){
        // The checks run in this order and stop at the first missing piece, each with its own
        // error toast.
        if(mAddress==null){
            ToastUtils.showError(this, "未获取到收货地址");
            return;
        }
        if(mFreight==null){
            ToastUtils.showError(this, "未获取到物流费用");
            return;
        }
        if(mReward==null){
            ToastUtils.showError(this, "未获取到奖励信息");
            return;
        }

        // type carries the payment style. The freight option supplies dictionid, and the address
        // supplies freightid from its addrid, plus its text fields and contact.
        HashMap<String,Object> params = new HashMap<>();
        params.put("userid", UserUtil.getInstance(this).getUserId());
        params.put("dictionid", mFreight.getDictionid());
        params.put("receiveid", mReward.getReceiveid());
        params.put("type", style);
        params.put("freightid", mAddress.getAddrid());
        params.put("provincename", mAddress.getProvincename());
        params.put("cityname", mAddress.getCityname());
        params.put("areaname", mAddress.getAreaname());
        params.put("detail", mAddress.getDetail());
        params.put("addrUser", mAddress.getAddrUser());
        params.put("linkMobile", mAddress.getLinkMobile());
        // Style 1 calls the presenter with true and style 2 with false; any other style sends
        // nothing.
        switch (style) {
            case 1:
                mPresenter.signInGoodsConfrim(params,true);
                break;
            case 2:
                mPresenter.signInGoodsConfrim(params,false);
                break;
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new SignInRewardPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        ToastUtils.showError(this, baseResponseBean.getMsg());
    }

    @Override
    public void setSignInGoods(SignInPreGoodsBean signInPreGoodsBean) {
        if (signInPreGoodsBean != null) {
            // Only result 200 updates the address and freight; other results leave the screen
            // unchanged.
            if (signInPreGoodsBean.getResult() == 200) {
                List<SignInPreGoodsBean.Address> addressList = signInPreGoodsBean.getData().getAddress();
                if (!MiscUtils.isEmpty(addressList)) {
                    // The first saved address becomes the default. An empty list keeps any address
                    // already set, for example one picked earlier.
                    setAddress(addressList.get(0));
                }
                mFreightList = signInPreGoodsBean.getData().getFreight();
                // An empty freight list leaves mFreight unset, so confirming will be refused.
                setSpinner();
            }
        }
    }

    private void setSpinner(){
        if(!MiscUtils.isEmpty(mFreightList)){
            // Defaults to the first option so an order can be confirmed even before the spinner
            // reports a selection.
            mFreight = mFreightList.get(0);
            List<SpannableStringBuilder> list = new ArrayList<>();
            // Each label is the option name followed by its remark and "元". For example, name
            // "Express" with remark "8" gives "Express8元", and the span from index 7 to 9 colors
            // "8元".
            for (int i=0;i<mFreightList.size();i++) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String txt = mFreightList.get(i).getDictname();
                builder.append(txt);
                builder.append(mFreightList.get(i).getRemark()).append("元");
                // price part after the name is drawn in the accent colour
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)),txt.length(),builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                list.add(builder);
            }
            ArrayAdapter<SpannableStringBuilder> adapter = new ArrayAdapter<SpannableStringBuilder>(mContext,R.layout.item_spinner_sign_in_freight,list);
            adapter.setDropDownViewResource(R.layout.item_spinner_sign_in_freight_drop);
            spinner_freight.setAdapter(adapter);
            spinner_freight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Positions match mFreightList because the adapter list was built in the same
                    // order. The total shows the chosen option's remark as it is.
                    mFreight = mFreightList.get(position);
                    create_order_product_total_pay_money.setText(mFreight.getRemark());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    private void setAddress(SignInPreGoodsBean.Address address) {
        if (address != null) {
            mAddress = address;
            // Name and phone are joined with no separator.
            create_order_user_name_phone.setText(mAddress.getAddrUser() + mAddress.getLinkMobile());
            create_order_user_address.setText("地址：" + mAddress.getProvincename() + mAddress.getCityname()
                    + mAddress.getAreaname() + mAddress.getDetail());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 111 from the address picker is handled. Missing data gives a warning
        // toast, while data without the address extra changes nothing.
        if (requestCode == 110 && resultCode == 111) {
            if (data != null) {
                ShippingAddressListBean.DataBean addressBean = (ShippingAddressListBean.DataBean) data.getSerializableExtra("CHOOSE_ORDER_ADDRESS");
                if (addressBean != null) {
                    // The picked address is converted into the pre-order Address type, so
                    // confirmReward reads the same fields whichever way the address was set.
                    setAddress(SignInPreGoodsBean.Address.cloneFromShippingAddress(addressBean));
                }
            } else {
                ToastUtils.showWarning(this, "地址添加失败");
            }
        }
    }


    @Override
    public void aliParamsToBuy(AlipayResultBean aliPayBean) {
        // 200 starts AliPay with the returned string, -1 toasts the server message, and any other
        // code toasts a generic failure.
        switch (aliPayBean.getResult()) {
            case 200:
                String aliPayNo = aliPayBean.getData();
                Log.e("aliPayBean", aliPayNo);
                AliPay aliPay = new AliPay(this);
                aliPay.pay(aliPayNo, new AliPay.AliPayCallback() {
                    @Override
                    public void paySuccess() {
                        onPay(1, "支付宝支付成功");
                    }

                    @Override
                    public void payFailure(String resultCode, String resultMsg) {
                        onPay(2, "支付宝支付失败");
                    }
                });
                break;
            case -1:
                System.out.println("支付宝支付结果" + aliPayBean.getResult() + " " + aliPayBean.getMsg());
                onPay(2, aliPayBean.getMsg());
                break;
            default:
                onPay(2, "支付失败");
                break;
        }
    }


    @Override
    public void wechatParamsToBuy(WeiChatPayResult wechatResultBean) {
        switch (wechatResultBean.getResult()) {
            case 200:
                WeiChatPayResult.DataBean data = wechatResultBean.getData();
                Log.e("wechatResultBean", data.toString());

                // Registered at most once per activity instance and removed in onDestroy.
                if (!WXPayCallbackManager.getInstance().containsCallback(mWXPayCallback)) {
                    WXPayCallbackManager.getInstance().registerCallback(WXPayCallbackKey, mWXPayCallback);
                }
                WXPayUtils.WXPayBuilder wxPayBuilder = new WXPayUtils.WXPayBuilder(data);
                ZYApplication.setPaySuccessEvent(new PaySuccessEvent(null,999));
                wxPayBuilder.build().pay(this);

                break;
            case -1:
                onPay(2, wechatResultBean.getMsg());
                break;
            default:
                onPay(2, "支付失败");
                break;
        }
    }

    /**
     * Ignores results reported under other keys, then maps success, error and cancel to onPay
     * codes 1, 2 and 3; other codes are dropped.
     */
    private WXPayCallbackManager.WXPayCallback mWXPayCallback = new WXPayCallbackManager.WXPayCallback() {

        @Override
        public void onWXPay(String key, int errorCode, String msg) {
            LogUtils.logDebug("onWXPay", "errorCode:" + errorCode + " msg:" + msg);
            if (!WXPayCallbackKey.equalsIgnoreCase(key)) {
                return;
            }
            switch (errorCode) {
                case WXPayCallbackManager.RESULT_SUCCESS:
                    onPay(1, "支付成功");
                    break;
                case WXPayCallbackManager.RESULT_ERROR:
                    onPay(2, "支付失败");
                    break;
                case WXPayCallbackManager.RESULT_CANCEL:
                    onPay(3, "支付取消");
                    break;
            }
        }
    };

    /**
     * 1 toasts, returns RESULT_OK and finishes. 2 and 3 only toast an error or a warning and leave
     * the order screen open for another try. An empty message suppresses only the toast.
     */
    private void onPay(int errorCode, String msg) {
        switch (errorCode) {
            case 1:
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showSuccess(this, msg);
                }
                setResult(RESULT_OK);
                finish();
                break;
            case 2:
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showError(this, msg);
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showWarning(this, msg);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the callback so the shared manager no longer refers to this activity once it is
        // destroyed.
        if (WXPayCallbackManager.getInstance().containsCallback(mWXPayCallback)) {
            WXPayCallbackManager.getInstance().unregisterCallback(WXPayCallbackKey, mWXPayCallback);
        }
        super.onDestroy();
    }
}
