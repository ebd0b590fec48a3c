/*
 * Bonus account screen that shows the amount from the "ACCOUNT" intent extra above two tabs. The
 * tabs hold withdrawal details and bonus details, each a fragment in a ViewPager linked to a
 * TabLayout. The back icon finishes the activity.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.RedPacketAccountContract;
import com.example.administrator.zy_app.activitys.mine.RedPacketAccountPresenterImpl;
import com.example.administrator.zy_app.activitys.mine.adapter.CommonViewPagerAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  奖金账户
 */
public class RedPacketAccountActivity extends BaseActivity<RedPacketAccountPresenterImpl> implements RedPacketAccountContract.View {

    @BindView(R.id.my_wallet_money)
    TextView my_wallet_money;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private double mAccount;
    private List<BaseFragment> mFragmentList;

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_red_packet_account;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra or the intent is missing.
            mAccount = intent.getDoubleExtra("ACCOUNT", 0);
        }
    }

    @Override
    protected void initViews() {
        // Uses Java's plain double text, so 12.5 shows "12.5" and 0 shows "0.0".
        my_wallet_money.setText(String.valueOf(mAccount));
        mFragmentList = new ArrayList<>();
        List<CharSequence> list_Title = new ArrayList<>();
        // Fragments and titles are matched by index: index 0 is withdrawal details and index 1 is
        // bonus details.
        mFragmentList.add(new RedPacketWithdrawFrag());
        mFragmentList.add(new RedPacketBonusFrag());
        list_Title.add("提现明细");
        list_Title.add("奖金明细");
        viewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), mFragmentList, list_Title));
        tab_layout.setupWithViewPager(viewPager);
        //设置缓存数量
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        //默认展示第一页
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new RedPacketAccountPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean responseBean) {

    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
        }
    }
}
