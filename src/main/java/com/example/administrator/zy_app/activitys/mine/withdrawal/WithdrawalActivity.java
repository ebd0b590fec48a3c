/*
 * Lets the user withdraw money to a bank card. The balance and the withdrawal type come from the
 * launching intent. initViews requests the withdrawal account, whose response fills in the card
 * row and the balance text, and the user can pick another card through BankCardActivity. Typing an
 * amount updates a 3% fee preview and the commit button's look. Commit picks a card number and
 * opens a password dialog, and only that dialog's OK button sends withdrawalApply; a successful
 * result closes the screen. Type 1 works from the intent balance, while other types use the
 * account data sent by the server.
 */
package com.example.administrator.zy_app.activitys.mine.withdrawal;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.bankcar.BankCardActivity;
import com.example.administrator.zy_app.activitys.mine.bean.BankcardBean;
import com.example.administrator.zy_app.activitys.mine.bean.WithdrawalAccountBean;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.weigth.MyDialog;
import com.example.appframework.recyclerview.weigth.gridpasswordview.GridPasswordView;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.LangHelper;
import com.example.appframework.util.PicassoUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import java.util.List;

/**
 * 提现界面
 */
public class WithdrawalActivity extends BaseActivity<WithdrawlPresenterImpl> implements WithdrawlContract.View {

    @BindView(R.id.withdrawl_bank_logo)
    ImageView withdrawl_bank_logo;
    @BindView(R.id.withdrawl_bank_name)
    TextView withdrawl_bank_name;
    @BindView(R.id.withdrawl_bank_describe)
    TextView withdrawl_bank_describe;
    @BindView(R.id.withdrawl_bank_choose)
    ImageView withdrawl_bank_choose;
    @BindView(R.id.withdrawl_money_edit)
    EditText withdrawl_money_edit;
    @BindView(R.id.withdrawl_all_balance_money)
    TextView withdrawl_all_balance_money;
    @BindView(R.id.withdrawl_commit)
    TextView withdrawl_commit;
    @BindView(R.id.withdrawl_bankcard)
    RelativeLayout withdrawl_bankcard;
    @BindView(R.id.withdrawl_clear)
    ImageView withdrawl_clear;
    @BindView(R.id.withdrawl_balance_money)
    TextView withdrawl_balance_money;


    /**
     * Request code passed to startActivityForResult for the card picker and checked in
     * onActivityResult.
     */
    private static final int BANKCARD_REQUEST = 0x21;
    /**
     * Result code the picker must return for its chosen card to be accepted; any other result code
     * is ignored.
     */
    private static final int BANKCARD_RESPONSE = 0xd05;
    /**
     * Card chosen for the withdrawal, set from the account response or from the picker; at commit
     * its number wins over withdrawalAccountData.
     */
    private BankcardBean.DataBean bankCardBean;
    /**
     * Password typed in the dialog; it is reset to "" each time the dialog opens and again when it
     * is dismissed, so an earlier entry is never sent again.
     */
    private String passWord;
    /**
     * Stored only for types other than 1, and only after a successful account response.
     */
    private WithdrawalAccountBean.DataBean withdrawalAccountData;

    public static final int REQUEST_WITH_DRAW_DEFAULT = 0x3ec;
    public static final int REQUEST_WITH_DRAW_RED_PACKET = 0x3ed;

    private double myMoney;
    private int mType;//1 提现余额

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();

    }

    @Override
    protected void initParams() {
        // The balance defaults to 0 when the intent has no "MY_MONEY" extra.
        myMoney = getIntent().getDoubleExtra("MY_MONEY", 0.00);
        // The type defaults to 0, which takes the non-balance branches throughout.
        mType = getIntent().getIntExtra("ProductType", 0);
    }

    @Override
    protected void initViews() {
        withdrawl_money_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field gives the disabled-looking commit background.
                if (StringUtils.isEmpty(withdrawl_money_edit.getText().toString())) {
                    withdrawl_commit.setBackgroundResource(R.drawable.not_login_or_regist_background_corner);
                } else {
                    // parseAmount turns text such as "." into 0, which falls into the disabled
                    // branch below.
                    double amount = parseAmount(withdrawl_money_edit.getText().toString());
                    if (amount > 0) {
                        if (mType == 1) {
                            // The fee is 3% of the typed amount; for example, typing 200 shows
                            // formatMoney(6.0).
                            withdrawl_balance_money.setText("可用余额" + myMoney + ", 提现手续费为" + LangHelper.formatMoney(amount * 0.03));
                        } else {
                            // Before the account response arrives, non-type-1 screens keep their
                            // old label and only the button look changes.
                            if (withdrawalAccountData != null) {
                                withdrawl_balance_money.setText(withdrawalAccountData.getTotalJj() + ", 提现手续费为" + LangHelper.formatMoney(amount * 0.03));
                            }
                        }
                        withdrawl_commit.setBackgroundResource(R.drawable.login_or_regist_background_corner);
                    } else {
                        withdrawl_commit.setBackgroundResource(R.drawable.not_login_or_regist_background_corner);
                    }
                }
            }
        });
        // Type 1 shows the plain balance at once; other types wait for setWithdrawalAccount.
        if (mType == 1) {
            withdrawl_balance_money.setText("可用余额" + myMoney);
        }
        // The answer arrives in setWithdrawalAccount, which fills the card row and the balance
        // text.
        mPresenter.getWithdrawalAccount(UserUtil.getInstance(this).getUserId());
    }

    @Override
    protected void createPresenter() {
        mPresenter = new WithdrawlPresenterImpl(this);
    }

    @OnClick({R.id.withdrawl_all_balance_money, R.id.withdrawl_back, R.id.withdrawl_bankcard, R.id.withdrawl_commit, R.id.withdrawl_clear})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.withdrawl_back:
                finish();
                break;
            case R.id.withdrawl_bankcard:
                Intent intent = new Intent(this, BankCardActivity.class);
                // The CHOOSE_BANK extra is sent to the card list screen together with the request
                // code.
                intent.putExtra("CHOOSE_BANK", "choosebank");
                startActivityForResult(intent, BANKCARD_REQUEST);
                break;
            case R.id.withdrawl_all_balance_money:
                // Fills the field with the full balance, for example 50.0 becomes "50.0"; this
                // fires the text watcher, which updates the fee and the button.
                withdrawl_money_edit.setText(String.valueOf(myMoney));
                break;
            case R.id.withdrawl_commit:
                String withdrawalMoney = withdrawl_money_edit.getText().toString();
                if (StringUtils.isEmpty(withdrawalMoney)) {
                    ToastUtils.showInfo(this, "请输入提现金额");
                    return;
                }
                // A card from the picker or from the account response comes first; only if it is
                // missing is the account data's card number used.
                String cardNo = null;
                if (bankCardBean != null) {
                    cardNo = bankCardBean.getCardno();
                } else {
                    if (withdrawalAccountData != null) {
                        cardNo = withdrawalAccountData.getCardno();
                    }
                }
                // With no card number the user only gets a toast, and no dialog opens.
                if (!StringUtils.isEmpty(cardNo)) {
                    double amount = parseAmount(withdrawalMoney);
                    // Zero or text that will not parse both end in the insufficient-amount toast
                    // instead of the dialog.
                    if (amount > 0.00) {
                        showCodeSet(cardNo, amount);
                    } else {
                        ToastUtils.showInfo(this, "金额不足");
                    }
                } else {
                    ToastUtils.showInfo(this, "提现银行卡未选择");
                }
                break;
            case R.id.withdrawl_clear:
                withdrawl_money_edit.setText("");
                break;
        }
    }

    /**
     * The typed amount; text that is not a number, such as a lone ".", counts as 0.
     */
    private static double parseAmount(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Builds and shows the password dialog for one withdrawal; the card number and amount are
     * fixed when it opens, and only its OK button sends the request.
     */
    private void showCodeSet(final String cardNo, final double withdrawalApplyMoney) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.securitycode_edit_dialog2, null);
        final MyDialog dialog = new MyDialog(mContext, 0, 0, view, R.style.DialogTheme);
        dialog.setCancelable(true);
        dialog.show();
        TextView ok = (TextView) view.findViewById(R.id.securitycode_edit_ok);
        TextView money = (TextView) view.findViewById(R.id.securitycode_edit_money);
        TextView cancel = (TextView) view.findViewById(R.id.securitycode_edit_cancel);
        final GridPasswordView passwordView = (GridPasswordView) view.findViewById(R.id.securitycode_edit_password);
        // The fee line is hidden for type 1 but still filled in below.
        if (mType == 1) {
            money.setVisibility(View.GONE);
        } else {
            money.setVisibility(View.VISIBLE);
        }
        // The fee uses the same 3% rate as the preview; for example, 100 gives formatMoney(3.0).
        money.setText("手续费为:" + LangHelper.formatMoney(withdrawalApplyMoney * 0.03));
        passWord = "";
        // Both callbacks keep passWord equal to whatever is currently in the grid, whether
        // complete or partial.
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(final String psw) {
                passWord = psw;
            }

            @Override
            public void onInputFinish(final String psw) {
                passWord = psw;
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty password keeps the dialog open with a toast; otherwise the request is
                // sent and the dialog closes, and the result comes back in withdrawalApply.
                if(!StringUtils.isEmpty(passWord)){
                    mPresenter.withdrawalApply(mType, UserUtil.getInstance(WithdrawalActivity.this).getUserId(), cardNo, withdrawalApplyMoney, passWord);
                    dialog.dismiss();
                }else{
                    ToastUtils.showInfo(mContext,"请输入安全密码");
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Clearing on dismiss covers OK, Cancel and a back-press cancel alike.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                passWord="";
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no returned intent, for example when the picker is closed without a choice, nothing
        // changes.
        if (data != null) {
            if (requestCode == BANKCARD_REQUEST) {
                if (resultCode == BANKCARD_RESPONSE) {
                    // The picked card replaces any card taken from the account response.
                    bankCardBean = (BankcardBean.DataBean) data.getSerializableExtra("WITHDRAWALDATA");
                    PicassoUtils.loadImage(this, withdrawl_bank_logo, bankCardBean.getBankUrl(), R.drawable.zy_zhanwei_yuan);
                    withdrawl_bank_name.setText(bankCardBean.getBankName());
                    String cardNo = bankCardBean.getCardno();
                    // Shows only the last four digits; for example, "6222001234" displays "1234".
                    withdrawl_bank_describe.setText(cardNo.substring(cardNo.length() - 4, cardNo.length()));
                    // Keeps the account data in step with the picked card, so both sources hold
                    // the same number at commit.
                    if (withdrawalAccountData != null) {
                        withdrawalAccountData.setBankName(bankCardBean.getBankName());
                        withdrawalAccountData.setCardno(bankCardBean.getCardno());
                    }
                }
            }
        }
    }

    @Override
    public void showError(BaseResponseBean msg) {

    }

    @Override
    public void withdrawalApply(ProductOrSroreResultBean baseResponseBean) {
        // A result of 1 shows the server message as success and closes the screen; any other
        // result keeps the screen open with an error toast.
        if (baseResponseBean.getResult() == 1) {
            ToastUtils.showSuccess(this, baseResponseBean.getMsg());
            finish();
        } else {
            ToastUtils.showError(this, baseResponseBean.getMsg());
        }
    }

    @Override
    public void setWithdrawalAccount(WithdrawalAccountBean withdrawalAccountBean) {
        // Any result other than 1 only shows the server message.
        if (withdrawalAccountBean.getResult() == 1) {
            // A blank card number leaves bankCardBean and the card row untouched, so commit will
            // ask for a card.
            if (!StringUtils.isEmpty(withdrawalAccountBean.getData().getCardno())) {
                // A new bean is built from the account fields so that commit and onActivityResult
                // can treat it like a picked card.
                bankCardBean = new BankcardBean.DataBean();
                bankCardBean.setBankUrl(withdrawalAccountBean.getData().getBankUrl());
                bankCardBean.setBankName(withdrawalAccountBean.getData().getBankName());
                bankCardBean.setCardno(withdrawalAccountBean.getData().getCardno());
                PicassoUtils.loadImage(this, withdrawl_bank_logo, withdrawalAccountBean.getData().getBankUrl(), R.drawable.zy_zhanwei_yuan);
                withdrawl_bank_name.setText(withdrawalAccountBean.getData().getBankName());
                String cardNo = withdrawalAccountBean.getData().getCardno();
                withdrawl_bank_describe.setText(cardNo.substring(cardNo.length() - 4, cardNo.length()));
            }
            if (mType == 1) {
                // For type 1 the preview fee is figured on the whole balance; for example, a
                // balance of 100 shows formatMoney(3.0).
                withdrawl_balance_money.setText("可用余额" + myMoney + ", 提现手续费为" + LangHelper.formatMoney(myMoney * 0.03));
            } else {
                // For other types the account data is stored here, and the label shows its TotalJj
                // followed by its remark.
                withdrawalAccountData = withdrawalAccountBean.getData();
                withdrawl_balance_money.setText(withdrawalAccountBean.getData().getTotalJj() + ", " + withdrawalAccountBean.getData().getRemark());
            }
        } else {
            ToastUtils.showError(this, withdrawalAccountBean.getMsg());
        }
    }

    @Override
    public void setCardList(BankcardBean bank) {
        if (bank.getResult() == 1) {
            List<BankcardBean.DataBean> cardList = bank.getData();
            if (cardList != null && cardList.size() > 0) {
                bankCardBean = cardList.get(0);
                withdrawalAccountData.setBankName(bankCardBean.getBankName());
                withdrawalAccountData.setCardno(bankCardBean.getCardno());
                withdrawl_bank_name.setText(withdrawalAccountData.getBankName());
                String cardNo = withdrawalAccountData.getCardno();
                withdrawl_bank_describe.setText(cardNo.substring(cardNo.length() - 4, cardNo.length()));
            } else {
                // An empty or null list only prompts the user to add a card.
                ToastUtils.showInfo(this, "暂未绑定银行卡,请前去添加");
            }
        } else {
            ToastUtils.showError(this, bank.getMsg());
        }
    }
}
