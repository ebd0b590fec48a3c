/*
 * Runs a two-step form that collects a bank card and hands it back to the screen that opened it.
 * In step one the user enters holder name and card number; "next" validates the number with
 * BankCardUtil, fills the bank-name field from it, and swaps the first input group for the second.
 * In step two the branch is required; the binding button packs every field into a
 * BankcardBean.DataBean, returns it with result code 111 under the "ADD_BANKCARD" extra and
 * finishes. Nothing is sent to a server here: BankCardActivity submits the returned card. The text
 * watchers only recolour the two buttons and never block a click.
 */
package com.example.administrator.zy_app.activitys.mine.bankcar;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.mine.bean.BankcardBean;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.BankCardUtil;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

/**
 * The presenter is created in createPresenter, but this class makes no presenter calls; all work
 * happens in the click handler.
 */
public class AddBankCardActivity extends BaseActivity<AddBankcardPresenterImpl> implements AddBankcardContract.View {

    @BindView(R.id.add_bankcard_back)
    ImageView add_bankcard_back;
    /**
     * Step-one container for name and number, hidden once the card number passes validation.
     */
    @BindView(R.id.add_bankcard_num_name_edit_group)
    LinearLayout add_bankcard_num_name_edit_group;
    @BindView(R.id.add_bankcard_name_edit)
    EditText add_bankcard_name_edit;
    @BindView(R.id.add_bankcard_num_edit)
    EditText add_bankcard_num_edit;
    @BindView(R.id.add_bankcard_num_name_edit_next)
    TextView add_bankcard_num_name_edit_next;

    /**
     * Step-two container for bank name, phone and branch, made visible by the "next" click.
     */
    @BindView(R.id.add_bankcard_bankname_phone_group)
    LinearLayout add_bankcard_bankname_phone_group;
    @BindView(R.id.add_bankcard_bankname_edit)
    EditText add_bankcard_bankname_edit;
    @BindView(R.id.add_bankcard_phone_edit)
    EditText add_bankcard_phone_edit;
    @BindView(R.id.add_bankcard_branch_edit)
    EditText add_bankcard_branch_edit;
    @BindView(R.id.add_bankcard_add_agreement)
    TextView add_bankcard_add_agreement;
    @BindView(R.id.add_bankcard_agreement_binding)
    TextView add_bankcard_agreement_binding;

    @Override
    public void showError(BaseResponseBean baseResponse) {

    }

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("ADD_BANKCARD");
        }
    }

    @Override
    protected void initViews() {

        // Each watcher keeps the EditText it was built with and branches on that view's id in
        // afterTextChanged, so the view passed in decides which button gets recoloured.
        add_bankcard_name_edit.addTextChangedListener(new EditTextListenner(add_bankcard_name_edit));
        add_bankcard_num_edit.addTextChangedListener(new EditTextListenner(add_bankcard_num_edit));
        add_bankcard_bankname_edit.addTextChangedListener(new EditTextListenner(add_bankcard_bankname_edit));
        add_bankcard_branch_edit.addTextChangedListener(new EditTextListenner(add_bankcard_phone_edit));
        add_bankcard_phone_edit.addTextChangedListener(new EditTextListenner(add_bankcard_phone_edit));
    }

    @Override
    protected void createPresenter() {
        mPresenter = new AddBankcardPresenterImpl(this);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_add_bank_card;
    }

    @OnClick({R.id.add_bankcard_add_agreement, R.id.add_bankcard_num_name_edit_next, R.id.add_bankcard_back, R.id.add_bankcard_agreement_binding})
    public void onClickView(View view) {

        switch (view.getId()) {
            case R.id.add_bankcard_back:
                finish();
                break;
            // Step one. Both fields must be non-empty and the number must pass
            // BankCardUtil.checkBankCard; otherwise a toast is shown and the screen stays on step
            // one.
            case R.id.add_bankcard_num_name_edit_next:
                //下一步 此时可以获取到银行卡的开户行名称
                if (StringUtils.isEmpty(add_bankcard_name_edit.getText().toString()) || StringUtils.isEmpty(add_bankcard_num_edit.getText().toString())) {
                    ToastUtils.showInfo(this, "请输入完整信息");
                    return;
                }
                String cardno = add_bankcard_num_edit.getText().toString();
                if (!BankCardUtil.checkBankCard(cardno)) {
                    ToastUtils.showToast(this, "银行卡号码有误");
                    return;
                }

                // The looked-up name goes into an editable field, so the user may change it; the
                // binding step later splits this text on "·".
                String bankname = BankCardUtil.getNameOfBank(cardno);
                add_bankcard_bankname_edit.setText(bankname);
                // Hiding one group and showing the other is the only step transition; there is no
                // way back to step one except leaving the screen.
                add_bankcard_num_name_edit_group.setVisibility(View.GONE);
                add_bankcard_bankname_phone_group.setVisibility(View.VISIBLE);
                break;
            // Only the branch is checked here. Name and number were checked in step one, while
            // bank name and phone pass through as typed, even if empty.
            case R.id.add_bankcard_agreement_binding:
                if (StringUtils.isEmpty(add_bankcard_branch_edit.getText().toString())) {
                    ToastUtils.showInfo(this, "请输入银行所在支行");
                    return;
                }
                Intent intent = new Intent();
                BankcardBean.DataBean dataBean = new BankcardBean.DataBean();
                dataBean.setUserid(UserUtil.getInstance(this).getUserId());
                dataBean.setCardno(add_bankcard_num_edit.getText().toString());
                // Card type is fixed at 3, the same type BankCardActivity passes when it fetches
                // the card list, so a newly added card shows up in that list.
                dataBean.setCardtype(3);
                String bankName = add_bankcard_bankname_edit.getText().toString();
                // For example, "BankA·Debit" splits into ["BankA", "Debit"], giving bank name
                // "BankA" and type "Debit". Text without "·" (including empty text, which splits
                // to [""]) keeps the whole string as the name with an empty type. With two or more
                // dots, parts after the second are dropped.
                String[] splitbankname = bankName.split("·");
                if (splitbankname.length > 1) {
                    dataBean.setBankName(splitbankname[0]);
                    dataBean.setBanktype(splitbankname[1]);
                } else {
                    dataBean.setBankName(splitbankname[0]);
                    dataBean.setBanktype("");
                }
                dataBean.setName(add_bankcard_name_edit.getText().toString());
                dataBean.setMobile(add_bankcard_phone_edit.getText().toString());
                dataBean.setZhbankName(add_bankcard_branch_edit.getText().toString());
                // BankCardActivity.onActivityResult reads this object back with
                // getSerializableExtra under the same key.
                intent.putExtra("ADD_BANKCARD", dataBean);
                // Result code 111 is what BankCardActivity checks, together with its request code
                // 12, before it submits the card.
                setResult(111, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 创建EditText监听器
     */
    private class EditTextListenner implements TextWatcher {
        /**
         * Used only for its id, to pick which button's state to recompute.
         */
        private EditText editText;

        public EditTextListenner(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (editText.getId()) {
                case R.id.add_bankcard_name_edit:
                // Both step-one fields share one check, so typing in either re-evaluates both: the
                // next button is highlighted only when name and number are both non-empty.
                case R.id.add_bankcard_num_edit:
                    //根据输入切换下一步按钮的背景
                    if (StringUtils.isEmpty(add_bankcard_name_edit.getText().toString()) || StringUtils.isEmpty(add_bankcard_num_edit.getText().toString())) {
                        add_bankcard_num_name_edit_next.setBackgroundResource(R.drawable.not_login_or_regist_background_corner);
                    } else {
                        add_bankcard_num_name_edit_next.setBackgroundResource(R.drawable.login_or_regist_background_corner);
                    }

                    break;
                // Step-two fields: the binding button is highlighted only when bank name and phone
                // are non-empty. The branch text does not affect the colour, even though the click
                // requires it.
                case R.id.add_bankcard_bankname_edit:
                case R.id.add_bankcard_branch_edit:
                case R.id.add_bankcard_phone_edit:
                    if (!StringUtils.isEmpty(add_bankcard_bankname_edit.getText().toString()) && !StringUtils.isEmpty(add_bankcard_phone_edit.getText().toString())) {

                        add_bankcard_agreement_binding.setBackgroundResource(R.drawable.login_or_regist_background_corner);

                    } else {
                        add_bankcard_agreement_binding.setBackgroundResource(R.drawable.not_login_or_regist_background_corner);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
