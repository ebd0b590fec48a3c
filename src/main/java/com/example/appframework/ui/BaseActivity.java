/*
 * Base activity that sets the layout, binds views with ButterKnife, registers itself with the
 * application, styles the status bar, and then lets the subclass create a presenter that is
 * attached to this view before initParams and initViews run. onDestroy undoes this setup: it
 * detaches the presenter, unbinds the views and unregisters from the application. Subclasses fill
 * in the four abstract hooks and may override the status bar and padding hooks. handleError and
 * startActivityByClass are shared helpers for showing request errors and for navigation.
 */
package com.example.appframework.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.appframework.BaseApplication;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;
import com.example.appframework.util.StatusBarUtils;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类：加载布局、绑定控件、创建Presenter并关联View
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements BaseView {

    /**
     * 由createPresenter创建，可以为null
     */
    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayoutInflater());
        // Binding must follow setContentView, because ButterKnife looks up the fields' views in
        // the layout that was just set.
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        if (BaseApplication.getInstance() != null) {
            BaseApplication.getInstance().addActivity(this);
        }
        initstatusBarColor();
        initPadding();
        // createPresenter must assign mPresenter itself. If it leaves it null, attachView is
        // skipped and the page runs without a presenter.
        createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // These run after attachView, so subclasses may already use the presenter inside them.
        initParams();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown goes in the reverse order of onCreate: presenter first, then view bindings,
        // then the application registry.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (BaseApplication.getInstance() != null) {
            BaseApplication.getInstance().removeActivity(this);
        }
    }

    /**
     * 布局id
     */
    protected abstract int initLayoutInflater();

    /**
     * 初始化参数（如读取Intent）
     */
    protected abstract void initParams();

    /**
     * 初始化控件
     */
    protected abstract void initViews();

    /**
     * 创建Presenter，赋值给mPresenter
     */
    protected abstract void createPresenter();

    /**
     * 设置状态栏颜色，默认白色状态栏、深色图标
     */
    protected void initstatusBarColor() {
        StatusBarUtils.with(this).statusBarColor(Color.WHITE).apply();
    }

    /**
     * 沉浸式状态栏时给内容留出状态栏的高度，默认不处理
     */
    protected void initPadding() {
    }

    /**
     * 统一处理请求错误：提示错误信息
     */
    protected void handleError(BaseResponseBean errorBean) {
        // A null bean or an empty message falls back to a generic retry message, so a toast always
        // appears.
        if (errorBean == null || StringUtils.isEmpty(errorBean.getMsg())) {
            ToastUtils.showError(this, "请求失败，请稍后重试");
        } else {
            ToastUtils.showError(this, errorBean.getMsg());
        }
    }

    /**
     * 跳转页面
     *
     * @param cls    目标页面
     * @param finish 是否关闭当前页面
     */
    protected void startActivityByClass(Class<?> cls, boolean finish) {
        // With finish true, the new page is started before this one closes, so pressing back does
        // not return here.
        startActivity(new Intent(this, cls));
        if (finish) {
            finish();
        }
    }
}
