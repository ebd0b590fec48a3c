/*
 * Lets the user buy sign-in cards. The presenter loads the card's name and unit price, the count
 * view recalculates the shown total, and confirming opens a payment-style dialog whose choice is
 * sent to the presenter with the count and the card id. Payment parameters come back through
 * aliParamsToBuy or wechatParamsToBuy. The Alipay path reports through an AliPay callback and the
 * WeChat path through a callback registered with WXPayCallbackManager. Both end in onPay, which
 * toasts the outcome and, only on success, sets RESULT_OK and closes the activity. mSignInCardData
 * is the shared state: until a successful load fills it, price updates do nothing and buying is
 * refused.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.WXPayUtils;
import com.example.administrator.zy_app.ZYApplication;
import com.example.administrator.zy_app.activitys.home.PayStyleDialog;
import com.example.administrator.zy_app.activitys.home.SignInCardContract;
import com.example.administrator.zy_app.activitys.home.SignInCardPresenterImpl;
import com.example.administrator.zy_app.activitys.home.bean.AlipayResultBean;
import com.example.administrator.zy_app.activitys.home.bean.SignInCardBean;
import com.example.administrator.zy_app.activitys.home.bean.WeiChatPayResult;
import com.example.administrator.zy_app.thirdparty.alipay.AliPay;
import com.example.administrator.zy_app.widget.AddCountView;
import com.example.administrator.zy_app.wxapi.PaySuccessEvent;
import com.example.administrator.zy_app.wxapi.WXPayCallbackManager;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.LangHelper;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.ToastUtils;

public class SignInCardActivity extends BaseActivity<SignInCardPresenterImpl> implements SignInCardContract.View {

    @BindView(R.id.count_view)
    AddCountView count_view;
    @BindView(R.id.tv_card_desc)
    TextView tv_card_desc;
    @BindView(R.id.tv_card_price)
    TextView tv_card_price;

    /**
     * Card from the last successful load. It is null until setSignInCard sees result 200 with
     * data, and nothing here resets it afterwards.
     */
    private SignInCardBean.DataBean mSignInCardData;

    public static final int REQUEST_BUY_CARD = 1000;

    /**
     * Key under which the WeChat callback is registered. onWXPay ignores results whose key differs
     * from it, compared ignoring case. Its value is CreateOrderActivity's class name, not this
     * activity's.
     */
    private final String WXPayCallbackKey = CreateOrderActivity.class.getName();

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_sign_in_card;
    }

    @Override
    protected void initParams() {
        // Starts the card load; the answer arrives in setSignInCard.
        mPresenter.getSignInCard();
    }

    @Override
    protected void initViews() {
        count_view.setChangeListener(new AddCountView.OnChangeListener() {
            @Override
            public void onChange(int number) {
                // The card's remark holds the unit price as text. For example, remark "2.5" with
                // count 3 shows "￥ 7.50". A missing or non-numeric remark leaves the price text as
                // it was.
                if(mSignInCardData!=null){
                    if(!TextUtils.isEmpty(mSignInCardData.getRemark())){
                        try {
                            // The remark is parsed again on every count change rather than cached,
                            // so a later card load is picked up by the next change.
                            double price = Double.parseDouble(mSignInCardData.getRemark());
                            price = price * number;
                            tv_card_price.setText("￥ "+LangHelper.formatMoney(price));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter = new SignInCardPresenterImpl(this);
    }

    @OnClick({R.id.tv_confirm, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                com.example.administrator.zy_app.activitys.home.PayStyleDialog.Builder styleDialog = new PayStyleDialog.Builder(this).showBonus(false);
                styleDialog.setOnConfirmListener(new PayStyleDialog.OnConfirmListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int style) {
                        // The dialog is dismissed before the style is checked, so it closes even
                        // for a style that starts no purchase.
                        dialog.dismiss();
                        // Only styles 1 and 2 start a purchase; any other value just closes the
                        // dialog.
                        switch (style) {
                            case 1:
                                buy(1);
                                break;
                            case 2:
                                buy(2);
                                break;
                        }
                    }
                });
                PayStyleDialog dialog = styleDialog.create();
                dialog.show();
                break;
        }
    }

    /**
     * Sends the user id, the count view's current count, the card's dictionid and the chosen style
     * to the presenter. With no loaded card it only shows an error toast.
     */
    private void buy(int style){
        if(mSignInCardData!=null){
            mPresenter.buySignInCard(UserUtil.getInstance(this).getUserId(),count_view.getCount(),mSignInCardData.getDictionid(),style);
        }else {
            ToastUtils.showError(this, "抱歉，未获取到补签卡信息");
        }
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        ToastUtils.showError(this, baseResponseBean.getMsg());
    }

    @Override
    public void setSignInCard(SignInCardBean signInCardBean) {
        if(signInCardBean!=null){
            // Any result other than 200 with data is ignored silently, leaving earlier card data
            // and texts in place.
            if(signInCardBean.getResult() == 200&&signInCardBean.getData()!=null){
                setCardData(signInCardBean);
            }
        }
    }

    private void setCardData(SignInCardBean signInCardBean){
        this.mSignInCardData = signInCardBean.getData();
        tv_card_desc.setText(mSignInCardData.getDictname());
        // Shows the remark as it is, unformatted; the count listener later replaces it with the
        // formatted product.
        tv_card_price.setText("￥ "+mSignInCardData.getRemark());
    }

    @Override
    public void aliParamsToBuy(AlipayResultBean aliPayBean) {
        // 200 hands the returned order string to AliPay, -1 toasts the server message, and any
        // other result toasts a generic failure. Only a successful payment closes the screen.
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

                // Registers only if the callback is not already present, so repeated purchases do
                // not add it twice. It stays registered until onDestroy.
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
     * Receives WeChat pay results from WXPayCallbackManager and maps success, error and cancel to
     * onPay codes 1, 2 and 3. Any other error code is ignored.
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
     * Code 1 is success: toast, RESULT_OK for the caller, then finish. Code 2 is failure and 3 is
     * cancel; both only toast and keep the screen open for another try. An empty message skips the
     * toast but not the result handling.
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
        // The anonymous callback holds a reference to this activity. Leaving it in the shared
        // manager would keep the destroyed activity reachable.
        if (WXPayCallbackManager.getInstance().containsCallback(mWXPayCallback)) {
            WXPayCallbackManager.getInstance().unregisterCallback(WXPayCallbackKey, mWXPayCallback);
        }
        super.onDestroy();
    }
}
