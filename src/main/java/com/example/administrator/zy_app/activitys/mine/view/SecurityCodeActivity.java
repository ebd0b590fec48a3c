/*
 * initViews reads the extra once and commits a single replace transaction, leaving every later
 * step to the chosen fragment; EmptyPresenterImpl and showError only pass errors on to
 * BaseActivity's handleError.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.EmptyContract;
import com.example.administrator.zy_app.activitys.EmptyPresenterImpl;
import com.example.administrator.zy_app.activitys.mine.fragments.securitycode.SecurityCodeChangeFragment;
import com.example.administrator.zy_app.activitys.mine.fragments.securitycode.SecurityCodeSettingFragment;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.ui.BaseFragment;

/**
 * 安全密码页面的宿主，各步骤的 Fragment 显示在 security_code_framelayout 中。
 * SECURITYCODE 为 0 (未设置安全密码) 时进入设置页，否则进入修改/找回页。
 */
public class SecurityCodeActivity extends BaseActivity<EmptyPresenterImpl> implements EmptyContract.View {

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_security_code;
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void initViews() {
        // A missing extra defaults to 0, so launching without SECURITYCODE opens the setting
        // fragment; SettingActivity passes userInfo.getSecurityCode(), and any nonzero value, e.g.
        // 1, opens the change fragment.
        int securityCode = getIntent().getIntExtra("SECURITYCODE", 0);
        BaseFragment fragment;
        if (securityCode == 0) {
            fragment = new SecurityCodeSettingFragment();
        } else {
            fragment = new SecurityCodeChangeFragment();
        }
        // replace, not add, removes any fragment already in security_code_framelayout first, so
        // the container shows one fragment at a time.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.security_code_framelayout, fragment)
                .commit();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EmptyPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        handleError(baseResponseBean);
    }
}
