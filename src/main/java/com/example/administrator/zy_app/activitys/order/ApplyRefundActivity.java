/*
 * Lets the user request a refund for one order. It reads the order id and amount from the
 * launching Intent and shows the amount. When publish is tapped, it sends the user id, order id
 * and reason through ApplyRefundCPresenterImpl. The answer comes back in applyRefundResult, which
 * shows the server message and closes the screen only when the result code is 1.
 */
package com.example.administrator.zy_app.activitys.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

public class ApplyRefundActivity extends BaseActivity<ApplyRefundCPresenterImpl> implements ApplyRefundContract.View {

    @BindView(R.id.apply_refund_back)
    ImageView apply_refund_back;
    @BindView(R.id.publish_evaluation_publish)
    TextView publish_evaluation_publish;
    @BindView(R.id.publish_evaluation_reason)
    EditText publish_evaluation_reason;
    @BindView(R.id.publish_evaluation_money)
    TextView publish_evaluation_money;
    /**
     * Null when the Intent has no "ORDERID" extra; publish then sends nothing.
     */
    private String orderid;
    private double orderMoney;
    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ApplyRefundCPresenterImpl(this);
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if(intent!=null){
            orderid = intent.getStringExtra("ORDERID");
            // Falls back to -1 when the extra is absent.
            orderMoney = intent.getDoubleExtra("ORDERMONEY", -1);
            // Concatenation prints Java's double form, so 100 shows as "100.0", 12.5 as "12.5" and
            // the fallback as "-1.0".
            publish_evaluation_money.setText(orderMoney+"");
        }
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.apply_refund_back,R.id.publish_evaluation_publish})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.apply_refund_back:
                finish();
                break;

            case R.id.publish_evaluation_publish:
                // Without an order id there is nothing to refund, so the tap is ignored.
                if(!StringUtils.isEmpty(orderid)){
                    String reason = publish_evaluation_reason.getText().toString();
                    if(StringUtils.isEmpty(reason)){
                        // A blank reason is replaced by a fixed default text, so the request
                        // always carries a reason.
                        reason = "不想买了";
                    }
                    mPresenter.applyRefund(UserUtil.getInstance(mContext).getUserId(),orderid,reason);
                }
                break;

        }
    }


    @Override
    public void applyRefundResult(ProductOrSroreResultBean result) {
        // Result code 1 counts as success. The toast and finish run only then; any other code
        // shows the message and keeps the screen open.
        if(result.getResult()==1){
            ToastUtils.showSuccess(this, result.getMsg());
            finish();
        }else{
            ToastUtils.showError(this,result.getMsg());
        }
    }

    @Override
    public void showError(BaseResponseBean response) {

    }
}
