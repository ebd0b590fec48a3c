/*
 * Base fragment that inflates the layout, binds views, creates and attaches a presenter, and
 * offers a lazy-load hook. lazyLoad is reached from two paths: onCreateView, once views are ready,
 * and setUserVisibleHint, each time the fragment becomes visible. The second path may fire before
 * the views exist, so subclasses must check mIsVisible, mIsPrepared and mHasLoadedOnce themselves.
 * onDestroyView resets the prepared and loaded flags, detaches the presenter and unbinds the
 * views, so a recreated view loads again. Helpers show request errors and push or pop fragments on
 * the back stack.
 */
package com.example.appframework.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.mvp.presenter.IPresenter;
import com.example.appframework.mvp.view.BaseView;
import com.example.appframework.util.StringUtils;
import com.example.appframework.util.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类：加载布局、绑定控件、创建Presenter并关联View，支持懒加载
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements BaseView {

    /**
     * 由createPresenter创建，可以为null
     */
    protected P mPresenter;
    /**
     * Holds the host activity. It is set in onAttach and again in onCreateView, and handleError
     * shows nothing while it is null.
     */
    protected Activity mContext;

    /**
     * 懒加载：对用户可见
     */
    protected boolean mIsVisible;
    /**
     * 懒加载：控件已初始化
     */
    protected boolean mIsPrepared;
    /**
     * 懒加载：已成功加载过一次，由子类设置
     */
    protected boolean mHasLoadedOnce;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initParams();
        initViews();
        // The flag is set only after initViews, so a lazyLoad triggered below sees views that are
        // already initialized.
        mIsPrepared = true;
        // 不在ViewPager中的Fragment不会收到setUserVisibleHint，默认可见
        mIsVisible = getUserVisibleHint();
        // Called whatever the visibility, since an off-screen ViewPager page also gets here; the
        // subclass must test mIsVisible.
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before onCreateView while mIsPrepared is still false. lazyLoad is called
        // anyway, so the subclass must check mIsPrepared.
        mIsVisible = isVisibleToUser;
        // Becoming invisible only clears mIsVisible; lazyLoad is not called.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 控件销毁后数据随之丢失，重建时需要重新加载
        mIsPrepared = false;
        mHasLoadedOnce = false;
        // The presenter is detached together with the view. onCreateView calls createPresenter
        // again, so the next view gets a freshly attached presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * 布局id
     */
    protected abstract int getLayout();

    /**
     * 初始化参数（如读取Arguments）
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
     * 懒加载：可见且控件已初始化时调用，子类判断mIsVisible、mIsPrepared、mHasLoadedOnce后加载数据
     */
    protected void lazyLoad() {
    }

    /**
     * 统一处理请求错误：提示错误信息
     */
    protected void handleError(BaseResponseBean errorBean) {
        if (mContext == null) {
            return;
        }
        if (errorBean == null || StringUtils.isEmpty(errorBean.getMsg())) {
            ToastUtils.showError(mContext, "请求失败，请稍后重试");
        } else {
            ToastUtils.showError(mContext, errorBean.getMsg());
        }
    }

    /**
     * 带动画显示Fragment，并加入回退栈，返回时由popBackStack回到当前Fragment
     *
     * @param containerId 容器id
     * @param fragment    要显示的Fragment
     * @param isReplace   true替换当前Fragment，false隐藏当前Fragment后添加
     */
    protected void showFragmentWithAnim(int containerId, Fragment fragment, boolean isReplace) {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        // The same slide pair is used for entering and for popping, so going back through
        // popBackStack plays the same animations.
        transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        if (isReplace) {
            transaction.replace(containerId, fragment);
        } else {
            // Hiding instead of replacing keeps this fragment's view alive, so popping the back
            // stack shows it again without onCreateView running.
            transaction.hide(this);
            transaction.add(containerId, fragment);
        }
        transaction.addToBackStack(null);
        // Unlike commit, this does not throw after onSaveInstanceState, but the change can be lost
        // if the state is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 返回上一个Fragment
     */
    protected void popBackStack() {
        FragmentManager manager = getFragmentManager();
        if (manager != null) {
            // popBackStack is asynchronous: the last transaction is reversed when the manager next
            // runs its pending work.
            manager.popBackStack();
        }
    }
}
