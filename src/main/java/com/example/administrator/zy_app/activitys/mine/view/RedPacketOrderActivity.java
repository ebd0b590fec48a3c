/*
 * Hosts three RedPacketOrderFrag pages, built with status 0, 1 and 2, in a ViewPager whose tabs
 * come from a TabLayout. The starting tab is read from the launching Intent in initParams, and
 * initViews uses it after that. When a fragment confirms receipt of goods, it calls back through
 * notifyChange, and the activity then reloads the first page's list.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.RedPacketOrderContract;
import com.example.administrator.zy_app.activitys.mine.RedPacketOrderPresenterImpl;
import com.example.administrator.zy_app.activitys.mine.adapter.CommonViewPagerAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RedPacketOrderActivity extends BaseActivity<RedPacketOrderPresenterImpl> implements RedPacketOrderContract.View {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab to open on start, from the "TAB_INDEX" extra; defaults to 0.
     */
    private int mTabIndex;

    private List<BaseFragment> mFragmentList;


    @Override
    protected void initParams()
    {
        Intent intent = getIntent();
        if(intent!=null){
            mTabIndex = intent.getIntExtra("TAB_INDEX",0);
        }
    }


    @Override
    protected void initViews()
    {
        mFragmentList=new ArrayList<BaseFragment>();

        List<CharSequence> titles = new ArrayList<>();

        mFragmentList.add(RedPacketOrderFrag.newInstance(0));
        mFragmentList.add(RedPacketOrderFrag.newInstance(1));
        mFragmentList.add(RedPacketOrderFrag.newInstance(2));


        // Titles match the fragments above by position, so both lists must keep the same order.
        titles.add("全部");
        titles.add("待发货");
        titles.add("待收货");

        viewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(),mFragmentList,titles));
        tab_layout.setupWithViewPager(viewPager);
        // A limit equal to the page count (3) keeps every fragment from being destroyed while
        // switching tabs, so each keeps its loaded list.
        viewPager.setOffscreenPageLimit(mFragmentList.size());
        // An index of 3 or more is ignored and the pager stays on its first tab.
        if(mTabIndex < mFragmentList.size()) {
            viewPager.setCurrentItem(mTabIndex);
        }
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_red_packet_order;
    }

    @Override
    protected void createPresenter() {
        mPresenter= new RedPacketOrderPresenterImpl(RedPacketOrderActivity.this);
    }


    @Override
    public void showError(BaseResponseBean responseBean) {
        ToastUtils.showToast(this,responseBean.getMsg());
    }



    @OnClick({R.id.iv_back})
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void notifyChange(int status)
    {
        // Whatever status is passed, the fragment at index 0, built with status 0, reloads from
        // page 1.
        if(!MiscUtils.isEmpty(mFragmentList))
            ((RedPacketOrderFrag)mFragmentList.get(0)).refreshOrderList();
    }



}
