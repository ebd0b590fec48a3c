/*
 * Shows the security code menu: three clickable views go to onClickView, which either finishes the
 * hosting activity or puts the update or forget fragment into security_code_framelayout. It uses
 * the empty contract and leaves its setup hooks and error callback empty, so it sends no requests
 * of its own.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.securitycode;

import android.view.View;

import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.EmptyContract;
import com.example.administrator.zy_app.activitys.EmptyPresenterImpl;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseFragment;

public class SecurityCodeChangeFragment extends BaseFragment<EmptyPresenterImpl> implements EmptyContract.View {


    @Override
    protected int getLayout() {
        return R.layout.fragment_security_code_change;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void createPresenter() {

    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {

    }

    @OnClick({R.id.security_code_change_back, R.id.security_code_update_password_group, R.id.security_code_forget_password_group})
    public void onClickView(View view) {
        // Each branch builds a new fragment instance, so tapping a row again starts that flow from
        // a fresh form.
        switch (view.getId()) {
            case R.id.security_code_change_back:
                mContext.finish();
                break;
            case R.id.security_code_update_password_group:
                showFragmentWithAnim(R.id.security_code_framelayout, new SecurityCodeUpdateFragment(), false);
                break;
            case R.id.security_code_forget_password_group:
                showFragmentWithAnim(R.id.security_code_framelayout, new SecurityCodeForgetFragment(), false);
                break;
        }
    }
}
