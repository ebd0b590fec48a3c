/*
 * Drives the password-reset screen: it collects phone, SMS code, new password and confirmation,
 * checks them, and passes them to the presenter's resetPass, whose answer arrives in
 * resetPassResult. The activity is its own TextWatcher on all four inputs, so every edit repaints
 * the submit button. The send-code button uses the same countdown as registration: the label text
 * blocks repeat requests, waitSub holds the countdown, and cancelSun restores the idle state on
 * completion, error or onStop. Presenter errors go to the base class's handleError.
 */
package com.example.administrator.zy_app.activitys.login.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.login.ResetPasswordContract;
import com.example.administrator.zy_app.activitys.login.ResetPasswordPresenterImpl;
import com.example.administrator.zy_app.activitys.login.bean.VerificationCodeBean;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.MyUtils;
import com.example.appframework.util.RxCountDown;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import rx.Subscriber;
import rx.Subscription;

/**
 * @value 重置密码
 */

public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenterImpl> implements TextWatcher, ResetPasswordContract.View {
    @BindView(R.id.reset_password_user_phone)
    EditText reset_password_user_phone;
    @BindView(R.id.reset_password_btn)
    TextView reset_password_btn;
    @BindView(R.id.reset_password_get_verification_code)
    TextView reset_password_get_verification_code;
    @BindView(R.id.reset_password_back)
    ImageView reset_password_back;
    @BindView(R.id.reset_password_confirm_user_password)
    EditText reset_password_confirm_user_password;
    @BindView(R.id.reset_password_verification_code)
    EditText reset_password_verification_code;
    @BindView(R.id.reset_password_user_password)
    EditText reset_password_user_password;
    /**
     * Running countdown for the send-code button; null until a code is first requested, and
     * cancelSun checks for that.
     */
    private Subscription waitSub;

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        // One watcher instance serves all four fields, since afterTextChanged reads every field
        // again and ignores which one changed.
        reset_password_user_phone.addTextChangedListener(this);
        reset_password_verification_code.addTextChangedListener(this);
        reset_password_user_password.addTextChangedListener(this);
        reset_password_confirm_user_password.addTextChangedListener(this);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ResetPasswordPresenterImpl(this);
    }

    @OnClick({
            R.id.reset_password_back,
            R.id.reset_password_btn,
            R.id.reset_password_get_verification_code
    })
    public void onClickView(View v) {
        switch (v.getId()) {
            // 退出重置密码界面
            case R.id.reset_password_back:
                finish();
                break;
            // 获取验证码
            case R.id.reset_password_get_verification_code:
                // A tap counts only while the label shows the idle text; during a countdown the
                // label holds the remaining count and the tap is ignored.
                if (reset_password_get_verification_code.getText().toString().equals("发送验证码")) {
                    String phone = reset_password_user_phone.getText().toString();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.showWarning(ResetPasswordActivity.this, "请输入手机号");
                        break;
                    }
                    if (!MyUtils.isPhoneNumber(phone)) {
                        ToastUtils.showWarning(ResetPasswordActivity.this, "请输入正确手机号");
                        break;
                    }
                    // Same request as on the registration screen, but with 2 as the second
                    // argument instead of 1.
                    mPresenter.getVerificationCode(phone, 2);
                    reset_password_get_verification_code.setBackgroundResource(R.drawable.not_login_or_regist_background_corner);
                    // Counts down from 180, writing each value into the label; completion or error
                    // both lead to cancelSun, which re-enables requests.
                    waitSub = RxCountDown.countDown(180).subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            cancelSun(waitSub);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showWarning(ResetPasswordActivity.this, "获取验证码失败,请重新获取");
                            cancelSun(waitSub);
                        }

                        @Override
                        public void onNext(Integer integer) {
                            reset_password_get_verification_code.setText(integer + "秒后重新发送");
                        }
                    });
                }
                break;
            // 重置密码
            case R.id.reset_password_btn:
                String phone = reset_password_user_phone.getText().toString();
                String verCode = reset_password_verification_code.getText().toString();
                String pass = reset_password_user_password.getText().toString();
                String signPass = reset_password_confirm_user_password.getText().toString();
                // Every field must be non-empty before the two passwords are compared, so a blank
                // confirmation reports missing information rather than a mismatch.
                if (StringUtils.isEmpty(signPass) || StringUtils.isEmpty(phone) || StringUtils.isEmpty(verCode) || StringUtils.isEmpty(pass)) {
                    ToastUtils.showWarning(ResetPasswordActivity.this, "请输入完整信息");
                    break;
                }
                // The comparison is exact, including case and whitespace; for example "abc1" and
                // "abc1 " differ and are rejected.
                if (!pass.equals(signPass)) {
                    ToastUtils.showWarning(ResetPasswordActivity.this, "两次密码不一样,请重新确认输入");
                    break;
                }
                // Strength is checked last, so a mismatched pair is reported before a weak
                // password.
                if (!MyUtils.isPasswordStrong(pass)) {
                    ToastUtils.showWarning(ResetPasswordActivity.this, "密码过于简单,请重新设置");
                    break;
                }
                // The last argument is passed as 1; the outcome comes back through
                // resetPassResult.
                mPresenter.resetPass(phone,pass,verCode,1);
                break;
        }
    }

    /**
     * Unsubscribes when a countdown exists, then resets the label and background to the idle state
     * that onClickView tests for.
     */
    private void cancelSun(Subscription waitSub) {
        if (waitSub != null) {
            waitSub.unsubscribe();
        }
        reset_password_get_verification_code.setText("发送验证码");
        reset_password_get_verification_code.setBackgroundResource(R.drawable.login_or_regist_background_corner);
    }

    @Override
    protected void onStop() {
        // Stopping here cancels any countdown in progress, so the button is usable again when the
        // screen returns.
        cancelSun(waitSub);
        super.onStop();
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        handleError(baseResponseBean);
    }

    @Override
    public void setVerificationCode(VerificationCodeBean verificationCodeBean) {
        ToastUtils.showSuccess(ResetPasswordActivity.this, verificationCodeBean.getMsg());
    }

    @Override
    public void resetPassResult(ProductOrSroreResultBean productOrSroreResultBean) {
        // Only result 1 counts as success and closes the screen; any other value shows the
        // server's message as an error and keeps the form filled in.
        if (productOrSroreResultBean.getResult() == 1) {
            ToastUtils.showSuccess(ResetPasswordActivity.this, productOrSroreResultBean.getMsg());
            finish();
        } else {
            ToastUtils.showError(ResetPasswordActivity.this, productOrSroreResultBean.getMsg());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button gets the active background only when all four fields, the confirmation
        // included, are non-empty. It is never disabled, so onClickView still validates on tap.
        String phone = reset_password_user_phone.getText().toString();
        String verCode = reset_password_verification_code.getText().toString();
        String pass = reset_password_user_password.getText().toString();
        String signPass = reset_password_confirm_user_password.getText().toString();
        if (StringUtils.isEmpty(signPass) || StringUtils.isEmpty(phone) || StringUtils.isEmpty(verCode) || StringUtils.isEmpty(pass)) {
            reset_password_btn.setBackgroundResource(R.drawable.not_login_or_regist_background_corner);
        } else {
            reset_password_btn.setBackgroundResource(R.drawable.login_or_regist_background_corner);
        }
    }
}
