/*
 * Drives the registration screen: it collects phone, SMS code, password and invite code, validates
 * them, and hands them to the presenter, which answers through setRegistResult and
 * setVerificationCode. Text watchers on three inputs repaint the submit button after every edit.
 * The send-code button starts a countdown whose subscription is kept in waitSub and cleared by
 * cancelSun on completion, error or onStop. If the launching intent carried a WechatAuthBean with
 * non-empty params, submission uses the WeChat registration call instead of the plain one.
 */
package com.example.administrator.zy_app.activitys.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.view.AdvertiseInfoActivity;
import com.example.administrator.zy_app.activitys.login.RegistContract;
import com.example.administrator.zy_app.activitys.login.RegistPresenterImpl;
import com.example.administrator.zy_app.activitys.login.bean.RegistResultBean;
import com.example.administrator.zy_app.activitys.login.bean.VerificationCodeBean;
import com.example.administrator.zy_app.activitys.login.bean.WechatAuthBean;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.MyUtils;
import com.example.appframework.util.RxCountDown;
import com.example.appframework.util.SharePreferenceUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

/**
 * @value 注册
 */

public class RegistActivity extends BaseActivity<RegistPresenterImpl> implements CompoundButton.OnCheckedChangeListener, RegistContract.View {
    @BindView(R.id.goto_login)
    TextView gotoLogin;
    @BindView(R.id.regist_user_phone)
    EditText registUserPhone;
    @BindView(R.id.regist_verification_code)
    EditText registVerificationCode;
    @BindView(R.id.get_regist_verification_code)
    TextView getVerificationCode;
    @BindView(R.id.regist_user_password)
    EditText registUserPassword;
    /**
     * Ticking this box shows the password in plain text; it is wired to onCheckedChanged in
     * initViews.
     */
    @BindView(R.id.regist_password_hint)
    CheckBox registPasswordHint;
    /**
     * Invite code; submission stops with its own message when it is empty, but it does not affect
     * the submit button's background.
     */
    @BindView(R.id.regist_user_code)
    EditText registUserCode;
    @BindView(R.id.regin_btn)
    TextView reginBtn;
    @BindView(R.id.regist_back)
    ImageView registBack;
    @BindView(R.id.regist_service_rule)
    TextView regist_service_rule;
    /**
     * Terms-of-service consent box; registration is refused while it is unticked.
     */
    @BindView(R.id.regist_service_rule_cb)
    CheckBox regist_service_rule_cb;
    /**
     * Holds the running countdown so cancelSun can unsubscribe it; null until the first code
     * request.
     */
    private Subscription waitSub;
    /**
     * Set only by initParams; when null or its params are empty, registration takes the plain
     * path.
     */
    private WechatAuthBean mWechatAuthBean;

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initParams() {
        // The bean is read from a Bundle extra under the key "Bundle", and inside it under
        // "WechatAuthBean", so the caller must use those exact keys; any missing layer leaves
        // mWechatAuthBean null.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundleExtra = intent.getBundleExtra(Bundle.class.getSimpleName());
            if (bundleExtra != null) {
                mWechatAuthBean = (WechatAuthBean) bundleExtra.getSerializable(WechatAuthBean.class.getSimpleName());
            }
        }
    }

    @Override
    protected void initViews() {
        // The activity itself handles the password-visibility checkbox.
        registPasswordHint.setOnCheckedChangeListener(this);
        setEditListenner();
    }

    /**
     * All three watchers do the same thing after each edit, so the button's look tracks phone, SMS
     * code and password; the invite-code field gets no watcher.
     */
    private void setEditListenner() {
        registUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeRegistBtn();
            }
        });
        registVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeRegistBtn();
            }
        });
        registUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeRegistBtn();
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter = new RegistPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
    }

    @OnClick({
            R.id.goto_login,
            R.id.get_regist_verification_code,
            R.id.regin_btn,
            R.id.regist_back,
            R.id.regist_service_rule
    })
    public void onClickView(View v) {
        switch (v.getId()) {
            // 退出注册界面
            case R.id.regist_back:
                finish();
                break;
            // 去登录页面
            case R.id.goto_login:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            // 获取验证码
            case R.id.get_regist_verification_code:
                // The label doubles as the countdown state: only when it shows the idle text that
                // cancelSun restores does a tap request a code. During a countdown it holds the
                // remaining count, so the comparison fails and the tap is ignored.
                if (getVerificationCode.getText().toString().equals("发送验证码")) {
                    String phone = registUserPhone.getText().toString();
                    if (StringUtils.isEmpty(phone)) {
                        ToastUtils.showWarning(RegistActivity.this, "请输入手机号");
                        break;
                    }
                    if (!MyUtils.isPhoneNumber(phone)) {
                        ToastUtils.showWarning(RegistActivity.this, "请输入正确手机号");
                        break;
                    }
                    // The code is requested before the countdown starts; this screen passes 1 as
                    // the second argument, the reset-password screen passes 2.
                    mPresenter.getVerificationCode(phone, 1);
                    getVerificationCode.setBackgroundResource(R.drawable.not_login_or_regist_background_corner);
                    // Counts down from 180 and keeps the subscription so completion, error or
                    // onStop can stop it and restore the button.
                    waitSub = RxCountDown.countDown(180).subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            cancelSun(waitSub);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showWarning(RegistActivity.this, "获取验证码失败,请重新获取");
                            cancelSun(waitSub);
                        }

                        @Override
                        public void onNext(Integer integer) {
                            // Each emitted value replaces the label, which is what blocks repeat
                            // requests until cancelSun resets it.
                            getVerificationCode.setText(integer + "秒后重新发送");
                        }
                    });
                }
                break;
            // 注册
            case R.id.regin_btn:
                // The invite code is checked first so its absence gets its own message; after
                // this, the combined check below can only fail on phone, SMS code or password.
                String code = registUserCode.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showWarning(RegistActivity.this, "邀请码为必填项");
                    break;
                }
                String phone = registUserPhone.getText().toString();
                String verCode = registVerificationCode.getText().toString();
                String pass = registUserPassword.getText().toString();
                if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(verCode) || StringUtils.isEmpty(pass) || StringUtils.isEmpty(code)) {
                    ToastUtils.showWarning(RegistActivity.this, "请输入完整注册信息");
                    break;
                }
                // Consent is checked after completeness, so an empty form reports missing fields
                // before the unticked box.
                if (!regist_service_rule_cb.isChecked()) {
                    ToastUtils.showSuccess(RegistActivity.this, "请阅读服务条款并同意");
                    break;
                }
                // The strength rule lives in MyUtils.isPasswordStrong; a weak password stops
                // submission with no request sent.
                if (!MyUtils.isPasswordStrong(pass)) {
                    ToastUtils.showWarning(RegistActivity.this, "密码过于简单,请重新设置");
                    break;
                }
                // Plain registration is used when there is no bean, its params are null, or the
                // map is empty.
                if (mWechatAuthBean == null || mWechatAuthBean.getParams() == null || mWechatAuthBean.getParams().isEmpty()) {
                    mPresenter.getRegistResult(code, phone, pass, verCode);
                } else {
                    // The form values go into the bean's map under refCode, user_login, user_pass
                    // and smsCode, next to the entries it already holds; an existing entry with
                    // one of these keys is overwritten.
                    Map<String, String> params = mWechatAuthBean.getParams();
                    params.put("refCode", code);
                    params.put("user_login", phone);
                    params.put("user_pass", pass);
                    params.put("smsCode", verCode);
                    mPresenter.registWithWechat(params);
                }
                break;
            case R.id.regist_service_rule:
                // The terms page opens in AdvertiseInfoActivity, which gets a title under
                // INFO_TiTLE and a page address under INFO_DETAIL.
                Intent intent = new Intent(this, AdvertiseInfoActivity.class);
                intent.putExtra("INFO_TiTLE", "服务条款");
                intent.putExtra("INFO_DETAIL", "http://www.service.example/file/yszchtml/zcxy.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * Only changes the background: the grey style while phone, SMS code or password is empty, the
     * active style otherwise. The button stays clickable, so onClickView still does the real
     * validation.
     */
    private boolean changeRegistBtn() {
        String phone = registUserPhone.getText().toString();
        String verCode = registVerificationCode.getText().toString();
        String pass = registUserPassword.getText().toString();
        if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(verCode) || StringUtils.isEmpty(pass)) {
            reginBtn.setBackgroundResource(R.drawable.not_login_or_regist_background_corner);
        } else {
            reginBtn.setBackgroundResource(R.drawable.login_or_regist_background_corner);
        }
        return true;
    }

    /**
     * The parameter shadows the field and callers pass the field. A null subscription is skipped,
     * so this also runs before any countdown has started. Either way the label and background
     * return to the idle state.
     */
    private void cancelSun(Subscription waitSub) {
        if (waitSub != null) {
            waitSub.unsubscribe();
        }
        getVerificationCode.setText("发送验证码");
        getVerificationCode.setBackgroundResource(R.drawable.login_or_regist_background_corner);
    }

    @Override
    protected void onStop() {
        // Stopping the countdown here means the send-code button is usable again when the user
        // comes back to this screen.
        cancelSun(waitSub);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setRegistResult(RegistResultBean resultBean) {
        // 1 is success: a toast, the FIRST_REGISTER_FOR_SIGN_IN_ACTIVITY preference set true, then
        // login. 2 shows the message with a hint to log in and also goes to login. 0, 3 and 4 show
        // the message with a hint to register again and stay here. Any other value does nothing.
        switch (resultBean.getResult()) {
            case 1:
                ToastUtils.showSuccess(RegistActivity.this, resultBean.getMsg());
                SharePreferenceUtils.putBoolean(this, "FIRST_REGISTER_FOR_SIGN_IN_ACTIVITY", true);
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case 0:
                ToastUtils.showInfo(RegistActivity.this, resultBean.getMsg() + "，请重新注册");
                break;
            case 2:
                ToastUtils.showWarning(RegistActivity.this, resultBean.getMsg() + "，请直接登录");
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case 3:
            case 4:
                ToastUtils.showInfo(RegistActivity.this, resultBean.getMsg() + "，请重新注册");
                break;
        }
    }

    @Override
    public void setVerificationCode(VerificationCodeBean verificationCodeBean) {
        // Shows the server's message for the code request; the countdown is already running by
        // this point.
        ToastUtils.showSuccess(RegistActivity.this, verificationCodeBean.getMsg());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switching the input type between visible and masked password keeps the typed text and
        // only changes how it is shown.
        if (isChecked) {
            registUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            registUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
