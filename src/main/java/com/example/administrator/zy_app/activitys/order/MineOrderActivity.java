/*
 * Shows a back button above a five-page ViewPager with linked tabs, one fragment per order state,
 * and can open on a page the caller picks. initParams reads the ORDER_NUM int extra into
 * mOrderNum. initViews builds the pages and then uses mOrderNum, so initParams has to have run
 * first for the caller's choice to take effect. The presenter is an empty one, and errors reaching
 * showError go to the base class's handleError.
 */
package com.example.administrator.zy_app.activitys.order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.EmptyContract;
import com.example.administrator.zy_app.activitys.EmptyPresenterImpl;
import com.example.administrator.zy_app.activitys.mine.adapter.CommonViewPagerAdapter;
import com.example.administrator.zy_app.activitys.mine.fragments.allorder.AllorderFragment;
import com.example.administrator.zy_app.activitys.mine.fragments.evaluate.MineEvaluateFragment;
import com.example.administrator.zy_app.activitys.mine.fragments.goods.MineGoodsFragment;
import com.example.administrator.zy_app.activitys.mine.fragments.payment.MinePaymentFragment;
import com.example.administrator.zy_app.activitys.mine.fragments.sendgoods.MineSendGoodsFragment;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：全部、待付款、待发货、待收货、待评价五个标签页。
 * ORDER_NUM 选择首先显示的标签：0(或不传) 全部，1 待付款，2 待发货，3 待收货，4 待评价。
 */
public class MineOrderActivity extends BaseActivity<EmptyPresenterImpl> implements EmptyContract.View {

    /**
     * Package-private rather than private because MineOrderActivity_ViewBinding assigns this field
     * directly.
     */
    @BindView(R.id.mine_order_tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.mine_order_viewpager)
    ViewPager viewPager;

    /**
     * Stays 0 when there is no Intent, which keeps the pager on its first page.
     */
    private int mOrderNum;

    private List<BaseFragment> mFragmentList;

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_mine_order;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            // Any int is accepted here; initViews decides whether it selects a page.
            mOrderNum = intent.getIntExtra("ORDER_NUM", 0);
        }
    }

    @Override
    protected void initViews() {
        mFragmentList = new ArrayList<BaseFragment>();
        List<CharSequence> titles = new ArrayList<>();
        // 标题与页面按位置一一对应
        mFragmentList.add(new AllorderFragment());
        mFragmentList.add(new MinePaymentFragment());
        mFragmentList.add(new MineSendGoodsFragment());
        mFragmentList.add(new MineGoodsFragment());
        mFragmentList.add(new MineEvaluateFragment());
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");

        viewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), mFragmentList, titles));
        tab_layout.setupWithViewPager(viewPager);
        // With five pages a limit equal to the list size keeps every fragment alive, rather than
        // recreating those more than one page away from the current one.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // Only values 1 to 4 move the pager. 0, negatives and values of 5 or more leave it on the
        // first page. For example, ORDER_NUM 3 opens the fourth page, 待收货, while 7 stays on 全部.
        if (mOrderNum > 0 && mOrderNum < mFragmentList.size()) {
            viewPager.setCurrentItem(mOrderNum);
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EmptyPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean responseBean) {
        handleError(responseBean);
    }

    @OnClick({R.id.mine_order_back})
    public void onClickView(View v) {
        switch (v.getId()) {
            // Only the back view is bound to this handler, so finishing the activity is the single
            // action.
            case R.id.mine_order_back:
                finish();
                break;
        }
    }
}
