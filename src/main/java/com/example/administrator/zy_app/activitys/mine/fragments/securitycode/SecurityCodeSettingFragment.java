/*
 * First step of setting a security password. The button click reads the code from the grid
 * password view. If the code is valid, it packs the code into a Bundle under "SECURITYCODE" and
 * shows SecurityCodeSettingComfirmFragment in the security_code_framelayout container so the user
 * can enter it again. The back icon finishes the hosting activity. The presenter is the empty one,
 * so this page makes no network call, and any error that reaches showError goes to the base class
 * handleError.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.securitycode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.EmptyContract;
import com.example.administrator.zy_app.activitys.EmptyPresenterImpl;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.weigth.gridpasswordview.GridPasswordView;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

/**  设置安全密码输入页面
 *  */

public class SecurityCodeSettingFragment extends BaseFragment<EmptyPresenterImpl> implements EmptyContract.View, GridPasswordView.OnPasswordChangedListener {

    @BindView(R.id.setting_securitycode_btn)
    TextView settingBtn;
    @BindView(R.id.setting_securitycode_passwordType)
    GridPasswordView passwordView;
    @BindView(R.id.security_code_back)
    ImageView back;

    @Override
    protected void initViews() {

    }

    @Override
    public void showError(BaseResponseBean mbaBaseResponseBean) {  handleError(mbaBaseResponseBean);}
    @Override
    protected void createPresenter() { mPresenter = new EmptyPresenterImpl(mContext);}

    /**
     * The binding class routes both the button and the back icon here, and the switch tells them
     * apart by view id.
     */
    @OnClick({R.id.setting_securitycode_btn,R.id.security_code_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.setting_securitycode_btn://下一步设置安全密
                String securityCode = passwordView.getPassWord();
                // The code must be non-empty and exactly six characters. For example "12345" fails
                // the length check, so a warning toast appears and the page stays. "123456" passes
                // and moves on.
                if (StringUtils.isEmpty(securityCode) || securityCode.length() != 6) {
                    ToastUtils.showWarning(mContext, "请输入正确的安全密码");
                    return;
                }
                // The first entry reaches the confirm page only through this arguments Bundle. The
                // key must match the one that page reads.
                Bundle bundle = new Bundle();
                bundle.putString("SECURITYCODE", securityCode);
                SecurityCodeSettingComfirmFragment securityCodeSettingComfirmFragment = new SecurityCodeSettingComfirmFragment();
                securityCodeSettingComfirmFragment.setArguments(bundle);
                showFragmentWithAnim(R.id.security_code_framelayout, securityCodeSettingComfirmFragment, false);
                break;
            case R.id.security_code_back:
                // This finishes the whole activity, not just this fragment, so the flow is left at
                // any step.
                mContext.finish();
                break;
        }
    }

    @Override
    protected int getLayout() { return R.layout.fragment_security_code_setting; }

    @Override
    protected void initParams() { }

    @Override
    public void onInputFinish(String s) {

    }

    @Override
    public void onTextChanged(String s) {

    }

}
