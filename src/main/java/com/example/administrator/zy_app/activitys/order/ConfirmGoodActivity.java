/*
 * Shows the activity_confirm_good layout and nothing more. createPresenter assigns no presenter,
 * and the init hooks and showError have empty bodies, so the screen sends no requests and reacts
 * to no errors.
 */
package com.example.administrator.zy_app.activitys.order;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.EmptyContract;
import com.example.administrator.zy_app.activitys.EmptyPresenterImpl;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;

public class ConfirmGoodActivity extends BaseActivity<EmptyPresenterImpl> implements EmptyContract.View{



    @Override
    protected void createPresenter() {

    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_confirm_good;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void showError(BaseResponseBean response) {

    }
}
