/*
 * Screen for changing the security password with an SMS code. The get-code button asks the
 * presenter to send a code to the logged-in user's login and starts a 180 countdown whose ticks
 * rewrite the button label. That label text doubles as the lock that blocks new requests until
 * cancelSun restores it. The confirm button checks that all four fields are filled and that the
 * two new entries match, then sends them with the user id and login through restSecurityPass.
 * Results come back through sendCodeResult and restSecurityPassResult, and onStop stops the
 * countdown.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.securitycode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/*安全密码修改*/

public class SecurityCodeUpdateFragment extends BaseFragment<SecurityCodeUpdatePresenterImpl> implements SecurityCodeUpdateContract.View {


    @BindView(R.id.security_code_update_back)
    ImageView back;
    @BindView(R.id.security_code_update_title)
    TextView title;
    @BindView(R.id.security_code_update_old_password)
    EditText old_password;//原安全防
    @BindView(R.id.security_code_update_verification_code)
    EditText verification_code;//验证码
    @BindView(R.id.get_security_code_update_verification_code)
    TextView get_verification_code;//获取验证码按钮
    @BindView(R.id.security_code_update_new_password)
    EditText new_password;//新安全密码
    @BindView(R.id.security_code_update_comfirm_new_password)
    EditText comfirm_new_password;//确认新安全密码
    @BindView(R.id.security_code_update_btn)
    TextView update_btn;//确认修改按钮

    /**
     * Keeps the countdown subscription so that cancelSun can unsubscribe it. cancelSun is called
     * on completion, on error and in onStop.
     */
    private Subscription waitSub;//180秒的定时器

    @Override
    protected void initViews() { }
    @Override
    public void showError(BaseResponseBean mbaBaseResponseBean) { handleError(mbaBaseResponseBean); }
    @Override
    protected void createPresenter() { mPresenter = new SecurityCodeUpdatePresenterImpl(mContext); }

    @OnClick({R.id.security_code_update_back, R.id.get_security_code_update_verification_code, R.id.security_code_update_btn})
    public void onClickView(View view) {
        String verificatinCode, oldPassWord, newPassWord, comfirmNewPassWord;
        // User info is read on every click, including back. The get-code branch uses its login,
        // and the confirm branch uses both its id and its login.
        LoginResultBean.DataBean userInfo = UserUtil.getInstance(mContext).getUserInfo();
        switch (view.getId()) {
            case R.id.security_code_update_back:
                mContext.finish();
                break;
            case R.id.get_security_code_update_verification_code://获取验证码
                // No separate flag tracks the countdown. While it runs, the label shows the
                // remaining seconds, so any text other than the idle "发送验证码" means a countdown is
                // active and the click is ignored. Changing the idle text here but not in
                // cancelSun would leave the button locked.
                if (!get_verification_code.getText().toString().equals("发送验证码")) {//180秒的定时器在进行中不能执行下个操作
                    return;
                } else {
                    // The type 3 is passed through to getVerificationCode unchanged.
                    mPresenter.getSendCode(userInfo.getUser_login(), 3);
                    // Switches to the alternate background for the length of the countdown.
                    // cancelSun puts back the normal one.
                    get_verification_code.setBackgroundResource(R.drawable.not_login_or_regist_background_corner);

                    // Each integer emitted by RxCountDown is written into the label. For example,
                    // a tick of 42 shows "42秒后重新发送", and that text also keeps the branch above
                    // locked.
                    waitSub = RxCountDown.countDown(180)
                            .subscribe(new Subscriber<Integer>() {
                                @Override
                                public void onCompleted() {
                                    // Both completion and error go through cancelSun. That
                                    // restores the idle label, which is what unlocks the get-code
                                    // branch.
                                    cancelSun(waitSub);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils.showWarning(mContext, "获取验证码失败,请重新获取");
                                    cancelSun(waitSub);
                                }

                                @Override
                                public void onNext(Integer integer) {
                                    get_verification_code.setText(integer + "秒后重新发送");
                                }
                            });
                }
                break;

            case R.id.security_code_update_btn://///确定修改安全密码
                verificatinCode = verification_code.getText().toString();
                oldPassWord = old_password.getText().toString();
                newPassWord = new_password.getText().toString();
                comfirmNewPassWord = comfirm_new_password.getText().toString();

                // The empty check runs before the match check. So if the confirm field is empty,
                // the user sees the incomplete-input warning rather than the mismatch one.
                if (StringUtils.isEmpty(verificatinCode) || StringUtils.isEmpty(oldPassWord) ||
                        StringUtils.isEmpty(newPassWord) || StringUtils.isEmpty(comfirmNewPassWord)) {
                    ToastUtils.showWarning(mContext, "请输入完成的信息");
                } else {
                    // Only the two new entries are compared here. The old password and the SMS
                    // code are sent exactly as typed.
                    if (!newPassWord.equals(comfirmNewPassWord)) {
                        ToastUtils.showWarning(mContext, "两次输入的密码不一致");
                        return;
                    }
                    // The arguments fill smsCode, firstCode, secureCode and oldCode in that order:
                    // the SMS code, the new password, its repeat and the old password.
                    mPresenter.restSecurityPass(userInfo.getUserid(), userInfo.getUser_login(),
                            verificatinCode, newPassWord, comfirmNewPassWord, oldPassWord);
                }
                break;
        }
    }

    /**
     * Can run even when no countdown was started, as on an early onStop. A null subscription is
     * skipped, and the label and background are reset either way.
     */
    private void cancelSun(Subscription waitSub) {
        if (waitSub != null) {//用完马上取消
            waitSub.unsubscribe();
        }
        get_verification_code.setText("发送验证码");
        get_verification_code.setBackgroundResource(R.drawable.login_or_regist_background_corner);//恢复正常的背景
    }


    @Override
    public void sendCodeResult(VerificationCodeBean bean) {
        // Only shows the returned message. The countdown keeps running whatever the result is.
        ToastUtils.showInfo(mContext, bean.getMsg());
    }

    @Override
    public void restSecurityPassResult(ProductOrSroreResultBean bean) {
        // A result of 1 counts as success and closes the activity. Any other value keeps the user
        // on the page with the message shown as an error.
        if (bean.getResult() == 1) {
            ToastUtils.showSuccess(mContext, bean.getMsg());
            mContext.finish();
        } else {
            ToastUtils.showError(mContext, bean.getMsg());
        }
    }

    @Override
    protected void initParams() { }
    @Override
    protected int getLayout() { return R.layout.fragment_security_code_update; }

    @Override
    public void onStop() { cancelSun(waitSub); super.onStop(); }
}
