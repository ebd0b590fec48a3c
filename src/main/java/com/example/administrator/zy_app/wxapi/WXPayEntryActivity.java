package com.example.administrator.zy_app.wxapi;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.ZYApplication;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends BaseActivity<WXPayEntryPresenterImpl> implements WXPayEntryContract.View,IWXAPIEventHandler {


    @BindView(R.id.pay_result_tv)
    TextView pay_result_tv;
    private IWXAPI api;

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {

    }

    /**
     * @param req
     */
    @Override
    public void onReq(BaseReq req) {
        // Requests are only logged.
        LogUtils.logError("WEIPAI",req.toString());
    }

    /**
     * @param resp
     */
    @Override
    public void onResp(final BaseResp resp) {
        Log.d(WXPayEntryActivity.class.getSimpleName(), "onResp: " + resp.errCode + resp.toString());
        // Other response types are ignored, and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //resp.errCode== 0 时支付成功
            PaySuccessEvent paySuccessEvent = ZYApplication.getPaySuccessEvent();
            // Listeners get the raw errCode before any UI changes.
            WXPayCallbackManager.getInstance().notifyCallbacks(resp.errCode, resp.errStr);

            // Any nonzero code, including cancel, is shown as a failure.
            if (resp.errCode == WXPayCallbackManager.RESULT_SUCCESS) {
                // The server is told of the paid order that the pay event names (its result code
                // is the order's property type, 1 for a red-packet order); its answer closes the
                // screen in onProductResult.
                if (paySuccessEvent != null) {
                    if (paySuccessEvent.getResultCode() == 1) {
                        mPresenter.requestRedPacketPay(paySuccessEvent.getMessage());
                    } else {
                        mPresenter.requestWeichatPay(paySuccessEvent.getMessage());
                    }
                }

                // The field is null after the binding has been unbound.
                if (pay_result_tv != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pay_result_tv.setText("支付成功");
                        }
                    });
                }
                ToastUtils.showSuccess(this,"支付成功");

            } else {

                if (pay_result_tv != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pay_result_tv.setText("支付失败");
                        }
                    });
                }
                ToastUtils.showError(this,"支付失败");
            }
            // The pay event is cleared on every pay response, success or not. The screen closes
            // here, or after the server's answer when it was told of a paid order.
            ZYApplication.setPaySuccessEvent(null);
            if (resp.errCode != WXPayCallbackManager.RESULT_SUCCESS || paySuccessEvent == null) {
                finish();
            }
        }


    }

    @Override
    protected void createPresenter() {
        mPresenter = new WXPayEntryPresenterImpl(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Depends on api being set in onStart. setIntent keeps getIntent() current; the new
        // intent is handled here only.
        api.handleIntent(intent, this);
    }

    @Override
    protected void onStart() {
                // The api instance is created, and the launching intent handled, on the first start only.
                if (api == null) {
                    api = WXAPIFactory.createWXAPI(WXPayEntryActivity.this, "YOUR_WECHAT_APP_ID");
                    api.handleIntent(getIntent(), this);
                }
            super.onStart();
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.weichat_pay_layout;
    }




    @OnClick({R.id.pay_result_back})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.pay_result_back:
                finish();
                break;
        }
    }
    @Override
    public void onProductResult(ProductOrSroreResultBean bean) {
        finish();
    }

    @Override
    public void showError(BaseResponseBean bean) {

    }
}
