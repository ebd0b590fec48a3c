/*
 * Lets the user change their bound phone number with an SMS code. One click handler either
 * requests a code or submits the phone and code to the presenter, which reports back through
 * getSendCodeResult and updatePersonPhoneResult. The code button's own label serves as its state:
 * it only sends a request while it shows the idle text, and a 180-step countdown replaces that
 * text until cancelSun restores it.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.login.bean.LoginResultBean;
import com.example.administrator.zy_app.activitys.login.bean.VerificationCodeBean;
import com.example.administrator.zy_app.activitys.mine.UserPhoneContract;
import com.example.administrator.zy_app.activitys.mine.UserPhonePresenterImpl;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.MyUtils;
import com.example.appframework.util.RxCountDown;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import rx.Subscriber;
import rx.Subscription;

public class UserPhoneActivity extends BaseActivity<UserPhonePresenterImpl> implements UserPhoneContract.View {

    @BindView(R.id.update_phone_et)
    EditText phoneEt;
    @BindView(R.id.update_phone_verification_code_et)
    EditText phone_verification_code_et;
    @BindView(R.id.get_update_phone_verification_code)
    TextView getVerificationCode;


    /**
     * Holds the running countdown so cancelSun can stop it; it stays null until the first code
     * request.
     */
    private Subscription waitSub;

    @Override
    protected void createPresenter() {
        mPresenter = new UserPhonePresenterImpl(this);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_user_phone;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {

    }



    @OnClick({R.id.update_phone_clear, R.id.update_phone_back, R.id.update_phone_btn,R.id.get_update_phone_verification_code})
    public void onClickView(View view) {
        LoginResultBean.DataBean userInfo = UserUtil.getInstance(this).getUserInfo();
        switch (view.getId()) {
            case R.id.update_phone_clear:
                phoneEt.setText("");
                break;
            case R.id.update_phone_back:
                finish();
                break;
            case R.id.update_phone_btn:
                String phone = phoneEt.getText().toString();
                String phone_verification_code = phone_verification_code_et.getText().toString();
                // Submit needs a phone accepted by MyUtils.isPhoneNumber and a non-empty code; if
                // either check fails, one shared prompt is shown and nothing is sent.
                if(!MyUtils.isPhoneNumber(phone) || StringUtils.isEmpty(phone_verification_code)){//验证手机号码合法性
                    ToastUtils.showToast(this,"请输入完整信息");
                    return;
                }
                mPresenter.updatePersonPhone(userInfo.getUserid(),userInfo.getUser_login(),phone,phone_verification_code);
                break;
            case R.id.get_update_phone_verification_code:
                //调用发送验证码接口
                String phone1 = phoneEt.getText().toString();
                String buttonLabel = getVerificationCode.getText().toString();
                if (!MyUtils.isPhoneNumber(phone1)) {
                    ToastUtils.showToast(mContext, "请输入正确的手机号码");
                    return;
                }
                // While the countdown runs, the label reads a remaining-seconds text, so this
                // check ignores taps until the label is reset to the idle text, and no second code
                // request goes out mid-countdown.
                if (buttonLabel.equals("发送验证码")) {
                    // 4 is passed as the fixed code type for this screen's requests.
                    mPresenter.getSendCode(phone1, 4);
                    getVerificationCode.setBackgroundResource(R.drawable.not_login_or_regist_background_corner);
                    //创建一个计时器
                    waitSub=RxCountDown.countDown(180).subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            cancelSun(waitSub);
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showToast(mContext, "获取验证码失败,请重新获取");
                            cancelSun(waitSub);
                        }

                        @Override
                        public void onNext(Integer integer) {
                            //显示倒计时剩余秒数
                            getVerificationCode.setText(integer + "秒后重新发送");
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void showError(BaseResponseBean beanResultBean) {

    }

    @Override
    public void updatePersonPhoneResult(ProductOrSroreResultBean result) {
        // A result of 1 counts as success; otherwise the screen stays open with the server's
        // message. The returned "PHONE" extra is the field's text at this moment.
        if(result.getResult() == 1){
            ToastUtils.showSuccess(this,result.getMsg());
            Intent intent=new Intent();
            intent.putExtra("PHONE",phoneEt.getText().toString());
            setResult(RESULT_OK,intent);
            finish();
        }else{
            ToastUtils.showError(this,result.getMsg());
        }
    }

    @Override
    public void getSendCodeResult(VerificationCodeBean data) {
        // The send-code response only shows its message, because the countdown was already started
        // by the click whether or not sending succeeded.
        ToastUtils.showInfo(this,data.getMsg());
    }

    /**
     * 停止定时器
     */
    private void cancelSun(Subscription subscription) {
        // Null is accepted so onStop can call this before any code was requested; label and
        // background are reset even if no countdown ran.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        getVerificationCode.setText("发送验证码");
        getVerificationCode.setBackgroundResource(R.drawable.login_or_regist_background_corner);
    }

    @Override
    protected void onStop() {
        // Stopping the screen ends the countdown and restores the idle label, so on return a fresh
        // code request is allowed at once.
        cancelSun(waitSub);
        super.onStop();
    }
}
