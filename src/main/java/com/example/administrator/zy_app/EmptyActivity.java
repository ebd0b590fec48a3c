/*
 * Screen that shows the activity_empty layout and closes itself when the bound back image is
 * clicked. Its presenter is created in initParams with this view passed in, and showError ignores
 * errors.
 */
package com.example.administrator.zy_app;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.activitys.EmptyContract;
import com.example.administrator.zy_app.activitys.EmptyPresenterImpl;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;

public class EmptyActivity extends BaseActivity<EmptyPresenterImpl> implements EmptyContract.View{
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void initParams() {
        // The presenter is built here, while createPresenter stays empty.
        mPresenter = new EmptyPresenterImpl(this);
    }

    @Override
    protected void initViews() {

    }


    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_empty;
    }

    @Override
    protected void initstatusBarColor() {
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    public void showError(BaseResponseBean errorMsg) {

    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }
}
