/*
 * Shows three transaction pages (withdrawal records, bonus details and billing details) in a
 * ViewPager with a title indicator, and closes when the back icon is tapped. The layout comes from
 * initLayoutInflater. initViews uses the bound view fields, so the binding class must have filled
 * them first. Each page fragment requests its own data, so the activity makes no network calls and
 * its createPresenter hook builds nothing.
 */
package com.example.administrator.zy_app.activitys.mine.wallet;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.mine.adapter.TradingAdapter;
import com.example.administrator.zy_app.activitys.mine.wallet.fragments.BillingDetailsFragment;
import com.example.administrator.zy_app.activitys.mine.wallet.fragments.BonusDetailsFragment;
import com.example.administrator.zy_app.activitys.mine.wallet.fragments.WithdrawalRecordFragment;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.weigth.ViewPagerIndicator;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.ui.BaseFragment;

import java.util.ArrayList;

public class TradingDetailActivity extends BaseActivity<MineTradingPresenterImpl> implements MineTradingContract.View{


    @BindView(R.id.my_wallet_trading_back)
    ImageView tradingBack;
    @BindView(R.id.my_wallet_trading_viewpager_indicator)
    ViewPagerIndicator viewpagerIndicator;
    @BindView(R.id.my_wallet_trading_viewpager)
    ViewPager tradingvViewpager;

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_trading_detail;
    }

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    /**
     * Only the back icon is routed here, through the debounced listener set by the binding class;
     * finish() closes the activity and the fragments it hosts.
     */
    @OnClick({R.id.my_wallet_trading_back})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.my_wallet_trading_back:
                finish();
                break;
        }
    }


    @Override
    protected void initViews() {

        // These three titles line up by index with the three fragments added below, so the two
        // lists must change together or tabs will carry the wrong labels.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("提现记录");
        titles.add("奖金明细");
        titles.add("账单明细");

        //碎片容器
        ArrayList<BaseFragment> fragmns = new ArrayList<>();
        fragmns.add(new WithdrawalRecordFragment());
        fragmns.add(new BonusDetailsFragment());
        fragmns.add(new BillingDetailsFragment());

        // The pager gets its adapter before the indicator is attached, so the indicator binds to a
        // pager that already holds its pages.
        TradingAdapter mViewPagerAdapter = new TradingAdapter(getSupportFragmentManager(),this,fragmns);
        tradingvViewpager.setAdapter(mViewPagerAdapter);

        viewpagerIndicator.setTabItemTitles(titles);// 添加页卡标题
        viewpagerIndicator.setViewPager(tradingvViewpager,0);

    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void initParams() {

    }

    @Override
    public void showError(BaseResponseBean responseBean) {

    }



}
