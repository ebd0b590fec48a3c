/*
 * Second step of setting the security code. It reads the code entered earlier from the
 * SECURITYCODE argument and asks for it again in a GridPasswordView. When both match, it calls
 * updateSecurityPass on SecurityCodeSettingPresenterImpl, which reports back through
 * updateSecurityPassResult or showError.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.securitycode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.weigth.gridpasswordview.GridPasswordView;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

public class SecurityCodeSettingComfirmFragment extends BaseFragment<SecurityCodeSettingPresenterImpl> implements SecurityCodeSettingContract.View {

    @BindView(R.id.setting_securitycode_comfirm_passwordType)
    GridPasswordView comfirm_password;
    @BindView(R.id.setting_securitycode_comfirm_btn)
    TextView comfirm_btn;
    @BindView(R.id.security_code_comfirm_back)
    ImageView back;
    private String securityCode;

    @Override
    protected int getLayout() {
        return R.layout.fragment_security_code_comfirm;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initParams() {
        // Needs an argument bundle holding SECURITYCODE; if getArguments() returns null, this line
        // throws.
        securityCode = getArguments().getString("SECURITYCODE");
    }

    @Override
    protected void createPresenter() {
        mPresenter = new SecurityCodeSettingPresenterImpl(mContext);
    }

    @OnClick({R.id.setting_securitycode_comfirm_btn, R.id.security_code_comfirm_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.setting_securitycode_comfirm_btn:
                String comfirm_passwordText = comfirm_password.getPassWord();
                //判断输入
                if (StringUtils.isEmpty(comfirm_passwordText)||comfirm_passwordText.length()!=6) {
                    ToastUtils.showWarning(mContext, "请输入完整的安全密码");
                }else if (!comfirm_passwordText.equals(securityCode)) {
                    ToastUtils.showWarning(mContext, "两次输入的密码不一致");
                }  else {
                    // Both codes are equal here, so the same value is sent as both the old and the
                    // new password arguments of the contract.
                    mPresenter.updateSecurityPass(UserUtil.getInstance(mContext).getUserId(),securityCode,comfirm_passwordText);
                }

                break;
            case R.id.security_code_comfirm_back:
                popBackStack();
                break;
        }
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        handleError(baseResponseBean);
    }

    @Override

    //更改或设置安全密码回调
    public void updateSecurityPassResult(ProductOrSroreResultBean bean) {
        // A result of 1 means success and finishes the hosting activity, which ends the whole
        // setting flow. Otherwise the server message is shown and the user can try again.
        if (bean.getResult() == 1) {
            ToastUtils.showSuccess(mContext, bean.getMsg());
            mContext.finish();
        } else {
            ToastUtils.showError(mContext, bean.getMsg());
        }

    }
}
