/*
 * Resets the security code by SMS. The user requests a code, then types it with a new
 * six-character code, and submits both to SecurityCodeForgetPresenterImpl, which answers through
 * sendCodeResult and forgetSecurityPassResult. initParams stores the login phone that initViews
 * puts in the hint, so it has to run first. While a code is pending, a countdown subscription held
 * in waitSub drives the send label, and cancelSun restores the label on completion, on error and
 * in onStop.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.securitycode;

import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.login.bean.LoginResultBean;
import com.example.administrator.zy_app.activitys.login.bean.VerificationCodeBean;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.RxCountDown;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import rx.Subscriber;
import rx.Subscription;

public class SecurityCodeForgetFragment extends BaseFragment<SecurityCodeForgetPresenterImpl> implements CompoundButton.OnCheckedChangeListener, SecurityCodeForgetContract.View {

    @BindView(R.id.save_code_verification_code_et)
    EditText verificationCodeEt;
    @BindView(R.id.save_code_et)
    EditText securityCodeEt;
    @BindView(R.id.get_save_code_verification_code)
    TextView getVerificationCode;
    @BindView(R.id.setting_securitycode_hint)
    TextView securitycodeHint;
    @BindView(R.id.save_code_hint)
    CheckBox saveCodeHint;
    private String userLoginPhone;
    private Subscription waitSub;

    @Override
    protected int getLayout() {
        return R.layout.fragment_security_code_forget;
    }

    @Override
    protected void initViews() {
        securitycodeHint.setText("验证码将发送到手机" + userLoginPhone);
        saveCodeHint.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initParams() {
        userLoginPhone = UserUtil.getInstance(mContext).getUserInfo().getUser_login();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new SecurityCodeForgetPresenterImpl(mContext);
    }

    @OnClick({R.id.security_code_forget_back, R.id.get_save_code_verification_code
            , R.id.save_code_hint, R.id.update_securitycode_btn

    })
    public void onClickView(View view) {
        LoginResultBean.DataBean userInfo = UserUtil.getInstance(mContext).getUserInfo();
        switch (view.getId()) {
            // The label text doubles as the idle flag. A click sends a request only while the
            // label reads the idle text that cancelSun restores, so taps during the countdown do
            // nothing.
            case R.id.get_save_code_verification_code:
                //获取验证码
                if (getVerificationCode.getText().toString().equals("发送验证码")) {
                    //发送网络请求
                    mPresenter.getSendCode(userInfo.getUser_login(), 3);
                    getVerificationCode.setBackgroundResource(R.drawable.not_login_or_regist_background_corner);
                    // Each emitted value replaces the label text. Completion or an error ends the
                    // wait through cancelSun, and the subscription is kept in waitSub so onStop
                    // can cancel it.
                    waitSub = RxCountDown.countDown(180).subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            cancelSun(waitSub);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showWarning(mContext, "获取验证码失败,请重新获取");
                            cancelSun(waitSub);
                        }

                        @Override
                        public void onNext(Integer integer) {
                            getVerificationCode.setText(integer + "秒后重新发送");
                        }
                    });

                }
                break;

            case R.id.security_code_forget_back:
                //返回
                popBackStack();
                break;
            case R.id.update_securitycode_btn:
                //完成
                String verificationCode = verificationCodeEt.getText().toString();
                String securitycode = securityCodeEt.getText().toString();
                // Checks run in order and stop at the first failure. The SMS code only needs to be
                // non-empty, while the new code must be exactly six characters: "12345" or
                // "1234567" gets the new-password warning, and "123456" goes to the presenter.
                if (StringUtils.isEmpty(verificationCode)) {
                    ToastUtils.showWarning(mContext, "请输入验证码");
                } else if (StringUtils.isEmpty(securitycode)||securitycode.length()!=6) {
                    ToastUtils.showWarning(mContext, "请输入新密码");
                } else {
                    mPresenter.forgetSecurityPass(userInfo.getUserid(), userInfo.getUser_login(), securitycode, verificationCode);
                }


                break;
        }
    }

    /**
     * Stops the countdown if there is one, then restores the idle label and background. It accepts
     * null, as in onStop when no code was requested.
     */
    private void cancelSun(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        getVerificationCode.setText("发送验证码");
        getVerificationCode.setBackgroundResource(R.drawable.login_or_regist_background_corner);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the new code as visible text; unchecked masks it again.
        if (isChecked) {
            securityCodeEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            securityCodeEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    /**
     * Shows the server message whatever the outcome, and the countdown keeps running either way.
     */
    @Override
    public void sendCodeResult(VerificationCodeBean bean) {
        ToastUtils.showInfo(mContext, bean.getMsg());
    }

    @Override
    public void forgetSecurityPassResult(ProductOrSroreResultBean bean) {
        // A result of 1 counts as success and closes the whole hosting activity. Any other value
        // leaves the form open and shows the server message.
        if (bean.getResult() == 1) {
            ToastUtils.showSuccess(mContext, bean.getMsg());
            mContext.finish();
        } else {
            ToastUtils.showError(mContext, bean.getMsg());
        }

    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        handleError(baseResponseBean);
    }

    /**
     * Cancelling here stops the countdown from updating the label after the fragment stops, and
     * leaves the label ready to send again.
     */
    @Override
    public void onStop() {
        cancelSun(waitSub);
        super.onStop();
    }
}
