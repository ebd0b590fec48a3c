/*
 * Lets the user edit their nickname. A click handler validates the typed text and passes it, with
 * the stored user id, to the presenter. updateNickNameResult closes the screen with the new name
 * on success. A caller receives the name as the "NICKNAME" extra with RESULT_OK.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.login.bean.LoginResultBean;
import com.example.administrator.zy_app.activitys.mine.UserNicknameContract;
import com.example.administrator.zy_app.activitys.mine.UserNicknamePresenterImpl;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

public class UserNicknameActivity extends BaseActivity<UserNicknamePresenterImpl> implements UserNicknameContract.View {

    @BindView(R.id.update_nickname_et)
    EditText nicknameEt;



    @Override
    protected void createPresenter() {
        mPresenter = new UserNicknamePresenterImpl(this);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_user_nickname;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {

    }



    /**
     * One handler serves all three buttons and dispatches on view id; clear empties the field, and
     * back closes without setting a result.
     */
    @OnClick({R.id.update_nickname_clear, R.id.update_nickname_back, R.id.update_nickname_btn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.update_nickname_clear:
                nicknameEt.setText("");
                break;
            case R.id.update_nickname_back:
                finish();
                break;
            case R.id.update_nickname_btn:
                String nickName = nicknameEt.getText().toString();
                // An empty nickname stops here with a prompt, and no request is sent.
                if(StringUtils.isEmpty(nickName)){
                    ToastUtils.showToast(this,"请输入昵称");
                    return;
                }
                LoginResultBean.DataBean userInfo = UserUtil.getInstance(this).getUserInfo();
                mPresenter.updateNickName(userInfo.getUserid(),nickName);
                break;
        }
    }

    @Override
    public void showError(BaseResponseBean beanResultBean) {

    }

    @Override
    public void updateNickNameResult(ProductOrSroreResultBean result) {
        // A result of 1 counts as success; any other value keeps the screen open and shows the
        // server's message.
        if(result.getResult() == 1){
            ToastUtils.showSuccess(this,result.getMsg());
            Intent intent=new Intent();
            // The extra is read from the field at this moment, not from the text that was sent, so
            // edits made while the request was pending are what the caller receives.
            intent.putExtra("NICKNAME",nicknameEt.getText().toString());
            setResult(RESULT_OK,intent);
            finish();
        }else{
            ToastUtils.showError(this,result.getMsg());
        }
    }
}
