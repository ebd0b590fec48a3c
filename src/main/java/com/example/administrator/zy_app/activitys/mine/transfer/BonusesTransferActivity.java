/*
 * Transfers bonus balance to another account after the user enters a security code. Confirm checks
 * that the account and amount are filled in and that the amount parses as a float. It builds a
 * request map from the fields and the current user id, then opens a password dialog. The dialog's
 * OK adds the code to the map and passes it to the presenter. The reply arrives in transferResult,
 * which closes the screen on success. The passWord field is shared between the dialog's listeners
 * and is reset each time the dialog opens or closes.
 */
package com.example.administrator.zy_app.activitys.mine.transfer;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.weigth.MyDialog;
import com.example.appframework.recyclerview.weigth.gridpasswordview.GridPasswordView;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import java.util.HashMap;

/*奖金余额转账--*/
public class BonusesTransferActivity extends BaseActivity<BonusesTransferPresenterImpl>
        implements BonusesTransferContract.View {

    @BindView(R.id.withdrawl_money_account)
    EditText accountEt;//收款人账号

    @BindView(R.id.withdrawl_money_edit)
    EditText moneyEt;// 转账金额

    /**
     * The text from this field is sent under the "remark" key, not used as a balance.
     */
    @BindView(R.id.withdrawl_balance_money)
    EditText balanceEt;// 余额

    @BindView(R.id.confirm)
    TextView confirmTv;//确定

    /**
     * Holds what the user has currently typed in the dialog. It is reset to empty when the dialog
     * opens and when it is dismissed, so a code from an earlier dialog cannot be resent.
     */
    private String passWord;

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_bonuses_transfer;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void createPresenter() {
        mPresenter = new BonusesTransferPresenterImpl(this);
    }

    @OnClick({R.id.bonuses_transfer_back, R.id.confirm})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.bonuses_transfer_back:
                this.finish();
                break;
            case R.id.confirm:
                String account = accountEt.getText().toString();
                String balance = balanceEt.getText().toString();
                String money = moneyEt.getText().toString();

                // Checks run in order and stop at the first failure: account first, then amount.
                // Only one toast appears per tap.
                if (StringUtils.isEmpty(account)) {
                    ToastUtils.showToast(this, "对方账户不能为空");
                    return;
                }
                if (StringUtils.isEmpty(money)) {
                    ToastUtils.showToast(this, "转账金额不能为空");
                    return;
                }

                // An empty remark is always sent as "" rather than left out of the map.
                if (StringUtils.isEmpty(balance)) {
                    balance = "";
                }

                float amount;
                try {
                    // Only the number format is checked here. For example "12.5" becomes 12.5f,
                    // "1e2" becomes 100.0f, and "abc" shows the format toast and stops.
                    amount = Float.parseFloat(money);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(this, "转账金额格式不正确");
                    return;
                }

                // Keys sent to the API. "money" holds a Float, and "securcode" is added later by
                // the dialog.
                HashMap<String, Object> map = new HashMap<>();
                map.put("userid", UserUtil.getInstance(this).getUserId());
                map.put("account", account);
                map.put("remark", balance);
                map.put("money", amount);
                // Nothing is sent yet; the request goes out only if the user confirms the security
                // code.
                showCodeSet(map);
                break;
        }
    }

    /*显示安全密码编辑框*/
    private void showCodeSet(final HashMap<String, Object> map) {
        // Inflated without a parent, so the dialog supplies the layout.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.securitycode_edit_dialog,null);
        final MyDialog dialog = new MyDialog(mContext,0,0,view, R.style.DialogTheme);
        dialog.setCancelable(true);
        dialog.show();
        TextView ok = view.findViewById(R.id.securitycode_edit_ok);
        TextView cancel = view.findViewById(R.id.securitycode_edit_cancel);
        GridPasswordView passwordView = view.findViewById(R.id.securitycode_edit_password);
        // Clears any earlier value so this dialog starts empty.
        passWord = "";
        // Both callbacks store the latest text. OK therefore sees a partly typed code too, not
        // only a finished one.
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                passWord = psw;
            }

            @Override
            public void onInputFinish(String psw) {
                passWord = psw;
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any non-empty entry is accepted. An empty one keeps the dialog open and shows a
                // toast.
                if (!StringUtils.isEmpty(passWord)) {
                    map.put("securcode",passWord);
                    mPresenter.doTtransferByjj(map);
                    // Dismissing runs the onDismiss listener below, which clears passWord after
                    // the request has been made.
                    dialog.dismiss();
                    return;
                }
                ToastUtils.showToast(mContext,"请输入安全密码");

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Runs on every kind of close (OK, cancel or the back key), so the typed code never stays
        // in the field.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                passWord = "";
            }
        });

    }

    // 转账结果
    @Override
    public void transferResult(ProductOrSroreResultBean resultBean) {


        // A result of 1 shows the server message and closes the screen. Any other code shows it as
        // an error and leaves the form filled in for another try.
        if (resultBean.getResult() == 1) {
            ToastUtils.showSuccess(this, resultBean.getMsg());
            this.finish();
        } else {
            ToastUtils.showError(this, resultBean.getMsg());
        }
    }

    @Override
    public void showError(BaseResponseBean bean) {
        // Request errors go to the base activity's handleError.
        handleError(bean);
    }
}
