/*
 * Drives the login screen and sends every outcome through the presenter's callbacks. On start,
 * initViews adds text watchers that recolor the login button and, if a saved "USERINFO" record
 * exists, fills both fields and logs in at once. The login button checks the input before calling
 * getLoginResult, and the WeChat button starts UMeng authorization, whose listener builds a
 * WechatAuthBean and calls loginByWechat. The presenter answers through setLoginResult or
 * loginByWechatResult, and both send code 1 to loginSuccess, which replaces the stored record,
 * sets the push alias, and then opens the main screen or simply closes.
 */
package com.example.administrator.zy_app.activitys.login.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.login.LoginContract;
import com.example.administrator.zy_app.activitys.login.LoginPresenterImpl;
import com.example.administrator.zy_app.activitys.login.bean.LoginResultBean;
import com.example.administrator.zy_app.activitys.login.bean.WechatAuthBean;
import com.example.administrator.zy_app.activitys.main.view.MainActivity;
import com.example.appframework.BaseApplication;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.AESUtils;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.MyUtils;
import com.example.appframework.util.SharePreferenceUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<LoginPresenterImpl> implements CompoundButton.OnCheckedChangeListener, LoginContract.View {
    @BindView(R.id.login_back)
    ImageView loginBack;
    @BindView(R.id.goto_regist)
    TextView gotoRegist;
    @BindView(R.id.login_user_phone)
    EditText loginUserPhone;
    @BindView(R.id.login_user_password)
    EditText loginUserPassword;
    @BindView(R.id.password_hint)
    CheckBox passwordHint;
    @BindView(R.id.login)
    TextView login;
    @BindView(R.id.btn_login_by_wechat)
    TextView btn_login_by_wechat;
    @BindView(R.id.btn_login_out_by_wechat)
    TextView btn_login_out_by_wechat;

    /**
     * Refreshed from the fields by both text watchers and by the login click, so they are read
     * again on each use rather than trusted.
     */
    private String loginPhone;
    private String loginPassword;
    /**
     * Set when WeChat authorization returns data and cleared when it returns none. It travels to
     * RegistActivity in a Bundle whose keys are the simple class names "WechatAuthBean" and
     * "Bundle", so renaming either class changes the keys the other screen must read.
     */
    private WechatAuthBean mWechatAuthBean;

    /**
     * Shared by getPlatformInfo and deleteOauth, so completions of a revoke also arrive in
     * onComplete; only a non-empty map starts a WeChat login.
     */
    private UMAuthListener mUMAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.logDebug("UMShareAPI onStart", "action=");

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            LogUtils.logDebug("UMShareAPI onComplete", "action=" + i);
            if (map != null && !map.isEmpty()) {
                // Logs the keys only, not the values.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    LogUtils.logDebug("UMShareAPI onComplete", "key=" + entry.getKey());
                }
                mWechatAuthBean = new WechatAuthBean(map);
                // The answer comes back through loginByWechatResult.
                mPresenter.loginByWechat(mWechatAuthBean.getParams());
            } else {
                // Clearing this makes goto_regist and the unbound-account branch open registration
                // with no WeChat data.
                mWechatAuthBean = null;
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            LogUtils.logDebug("UMShareAPI onError", "action=" + i + "throwable=" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            LogUtils.logDebug("UMShareAPI onCancel", "action=" + i);
        }
    };

    @Override
    public void showError(BaseResponseBean model) {
        handleError(model);
    }

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {

        // Checking the box shows the password and unchecking hides it again; see onCheckedChanged.
        passwordHint.setOnCheckedChangeListener(this);
        // This watcher and the one on the phone field do the same work. Each reads both fields, so
        // the button reflects the pair whichever one changed, but only its background changes; a
        // click is still checked in onClickView.
        loginUserPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                loginPhone = loginUserPhone.getText().toString();
                loginPassword = loginUserPassword.getText().toString();
                if (StringUtils.isEmpty(loginPhone) || StringUtils.isEmpty(loginPassword)) {
                    login.setBackgroundResource(R.drawable.not_login_or_regist_background_corner);
                } else {
                    login.setBackgroundResource(R.drawable.login_or_regist_background_corner);
                }
            }
        });
        loginUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                loginPhone = loginUserPhone.getText().toString();
                loginPassword = loginUserPassword.getText().toString();
                if (StringUtils.isEmpty(loginPhone) || StringUtils.isEmpty(loginPassword)) {
                    login.setBackgroundResource(R.drawable.not_login_or_regist_background_corner);
                } else {
                    login.setBackgroundResource(R.drawable.login_or_regist_background_corner);
                }
            }
        });
        // Reads back the record that loginSuccess wrote; if none is stored, the form stays empty
        // and no automatic login happens.
        LoginResultBean.DataBean loginResultBean = (LoginResultBean.DataBean) SharePreferenceUtils.getObject(this, "USERINFO");
        if (loginResultBean != null) {
            String phontStr = loginResultBean.getUser_login();
            String passwordStr = AESUtils.decrypt(loginResultBean.getUser_pass());
            // setText fires the watchers above, so loginPhone and loginPassword are updated as a
            // side effect.
            loginUserPhone.setText(phontStr);
            loginUserPassword.setText(passwordStr);
            Log.e("", phontStr);
            login.setBackgroundResource(R.drawable.login_or_regist_background_corner);
            // The automatic login skips the isPhoneNumber check that the button path applies.
            mPresenter.getLoginResult(phontStr, passwordStr);
        }
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_login;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new LoginPresenterImpl(this);
    }

    @OnClick({R.id.login_back, R.id.goto_regist, R.id.login_forget_password, R.id.login,R.id.btn_login_by_wechat, R.id.btn_login_out_by_wechat})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.login_back:
                finish();
                break;
            case R.id.goto_regist:
                // Registration replaces this screen, and the WeChat data goes with it when an
                // authorization has succeeded.
                Intent intent = new Intent(this, RegistActivity.class);
                if (mWechatAuthBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(WechatAuthBean.class.getSimpleName(), mWechatAuthBean);
                    intent.putExtra(Bundle.class.getSimpleName(), bundle);
                }
                startActivity(intent);
                finish();
                break;
            case R.id.login_forget_password:
                startActivityByClass(ResetPasswordActivity.class, false);
                break;
            case R.id.login:
                loginPhone = loginUserPhone.getText().toString();
                loginPassword = loginUserPassword.getText().toString();
                // Checks run in order: both fields filled, then phone format; a failure shows a
                // toast and stops before the presenter is called.
                if (StringUtils.isEmpty(loginPhone) || StringUtils.isEmpty(loginPassword)) {
                    ToastUtils.showToast(this, "请输入完整的登录信息");
                } else {
                    if (!MyUtils.isPhoneNumber(loginPhone)) {
                        ToastUtils.showToast(this, "请输入正确手机号");
                        return;
                    }
                    mPresenter.getLoginResult(loginPhone, loginPassword);
                }
                break;
            case R.id.btn_login_by_wechat:
                // Starts WeChat authorization; the result reaches mUMAuthListener, not this
                // method.
                UMShareAPI.get(this).getPlatformInfo(this,SHARE_MEDIA.WEIXIN,mUMAuthListener);
                break;
            case R.id.btn_login_out_by_wechat:
                // Revokes only when an authorization exists, and the completion lands in the same
                // listener.
                if (UMShareAPI.get(this).isAuthorize(this, SHARE_MEDIA.WEIXIN)) {
                    UMShareAPI.get(mContext).deleteOauth(this, SHARE_MEDIA.WEIXIN, mUMAuthListener);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results on to UMShareAPI, which the WeChat flow needs in order to reach
        // mUMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            loginUserPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            loginUserPassword.setInputType(129);
        }
    }


    @Override
    public void loginByWechatResult(LoginResultBean resultBean) {
        int result = resultBean.getResult();
        String msg = resultBean.getMsg();

        // Code 1 logs in, code 2 means the WeChat account is not bound, so registration opens with
        // the auth data when it is present, and any other code shows the message as a warning.
        switch (result) {
            case 1://登录成功
                ToastUtils.showToast(this, msg);
                loginSuccess(resultBean.getData());
                break;
            case 2://未绑定微信- 跳转注册界面
                Intent intent = new Intent(this, RegistActivity.class);
                if (mWechatAuthBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(WechatAuthBean.class.getSimpleName(), mWechatAuthBean);
                    intent.putExtra(Bundle.class.getSimpleName(), bundle);
                }
                startActivity(intent);
                finish();
                break;
            default:
                ToastUtils.showWarning(this, msg);
                break;
        }
    }

    /**
     * 是否登录成功
     *
     * @param resultBean
     */
    @Override
    public void setLoginResult(LoginResultBean resultBean) {
        int result = resultBean.getResult();
        String msg = resultBean.getMsg();
        // There is no default branch, so a code other than 0 to 3 leaves the screen unchanged and
        // silent.
        switch (result) {
            case 1://登录成功
                ToastUtils.showToast(this, msg);
                loginSuccess(resultBean.getData());
                break;
            case 0:
            case 3:
                ToastUtils.showToast(this, msg);
                break;
            case 2:
                ToastUtils.showWarning(this, msg);
                break;
        }
    }

    /**
     * Replaces the stored record, then sets the push alias only when user_login is not empty. If
     * this screen is the only open activity, it opens MainActivity; otherwise it finishes and
     * uncovers the activity beneath it.
     */
    private void loginSuccess(LoginResultBean.DataBean dataBean) {
        SharePreferenceUtils.remove(this, "USERINFO");
        SharePreferenceUtils.putObject(this, "USERINFO", dataBean);
        Set<Activity> activitySet = BaseApplication.getInstance().getAllActivities();
        //当前登录的账号
        String aliasStr = dataBean.getUser_login();
        if (!MiscUtils.isEmpty(aliasStr)) {
            //设置JPush别名
            JPushInterface.setAlias(this, 100, aliasStr);
        }
        if (activitySet.size() == 1){
            startActivityByClass(MainActivity.class, true);
        } else {
            finish();
        }
    }
}
