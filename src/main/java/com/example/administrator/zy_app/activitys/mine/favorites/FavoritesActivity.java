/*
 * Shows the "My favorites" screen as two swipeable tabs: favorited goods first, favorited stores
 * second. Each tab uses a custom TextView, and that view is restyled when its tab is selected or
 * unselected. The manage CheckBox changes its own label and passes the new manage state to every
 * tab fragment through updateData. The back button closes the activity. Views are injected by
 * ButterKnife before initViews uses them.
 */
package com.example.administrator.zy_app.activitys.mine.favorites;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.EmptyContract;
import com.example.administrator.zy_app.activitys.EmptyPresenterImpl;
import com.example.administrator.zy_app.activitys.market.adapter.MarketViewPagerAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.FavoritesListBean;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.ui.BaseFragment;

import java.util.ArrayList;

/**
 * Implements OnCheckedChangeListener so that the manage CheckBox can call onCheckedChanged on this
 * activity directly.
 */
public class FavoritesActivity extends BaseActivity<EmptyPresenterImpl> implements CompoundButton.OnCheckedChangeListener, EmptyContract.View {


    @BindView(R.id.mine_favorities_tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.mine_favorities_viewpager)
    ViewPager viewPager;
    @BindView(R.id.mine_favorities_manager)
    CheckBox favoritiesManager;
    /**
     * Kept as a field because onCheckedChanged walks its items to reach both fragments.
     */
    private MarketViewPagerAdapter tradingAdapter;
    private ArrayList<FavoritesListBean> favoritesList;

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initParams() {
        // Filled with ten default-constructed beans.
        favoritesList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            FavoritesListBean listBean = new FavoritesListBean();
            favoritesList.add(listBean);
        }
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {

    }

    @Override
    protected void initViews() {
        ArrayList<String> tabTitle = new ArrayList<>();
        tabTitle.add("商品收藏");
        tabTitle.add("店铺收藏");
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new FavoritesGoodsFragment());
        fragments.add(new FavoritesStoreFragment());
        // Fragment order sets tab positions, so index 0 is goods and index 1 is stores. This order
        // must match tabTitle so that each title lands on its fragment.
        tradingAdapter = new MarketViewPagerAdapter(getSupportFragmentManager(), this, fragments);
        viewPager.setAdapter(tradingAdapter);
        // setupWithViewPager builds one tab per adapter page. The loop below then replaces each
        // tab's view with a TextView. The adapter must give at least as many pages as there are
        // titles, because getTabAt returns null for a missing index.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabTitle.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER);
            tv.setText(tabTitle.get(i));
            tab.setCustomView(tv);
        }

        // Each callback casts getCustomView to TextView. This relies on the loop above having set
        // a custom view on every tab. Selected and reselected tabs get the accent colour and fake
        // bold; unselected tabs go grey and lose bold.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(getResources().getColor(R.color.colorAccent));
                TextPaint paint = textView.getPaint();
                paint.setFakeBoldText(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(Color.parseColor("#9d9d9d"));
                TextPaint paint = textView.getPaint();
                paint.setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                TextPaint paint = textView.getPaint();
                textView.setTextColor(getResources().getColor(R.color.colorAccent));
                paint.setFakeBoldText(true);
            }
        });
        //默认选中第一个
        tabLayout.getTabAt(0).select();

        // Registered last so that no manage toggle can reach the fragments before the adapter
        // holds them.
        favoritiesManager.setOnCheckedChangeListener(this);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_favorites;
    }

    //----------------------------------------------------------------------------------------------
//--------------------------------事件处理---------------------------------------------------------
//----------------------------------------------------------------------------------------------
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The label reads "完成" while manage mode is on and "管理" when it is off.
        if (isChecked) {
            favoritiesManager.setText("完成");
        } else {
            favoritiesManager.setText("管理");
        }
        // Each adapter item is checked by type and given the new mode. Items that are neither
        // fragment type are skipped.
        for (int i = 0; i < tradingAdapter.getCount(); i++) {
            Fragment fragment = tradingAdapter.getItem(i);
            if (fragment instanceof FavoritesGoodsFragment) {
                FavoritesGoodsFragment fragment1 = (FavoritesGoodsFragment) fragment;
                fragment1.updateData(isChecked);
            } else if (fragment instanceof FavoritesStoreFragment) {
                FavoritesStoreFragment fragment1 = (FavoritesStoreFragment) fragment;
                fragment1.updateData(isChecked);
            }
        }
    }

    /**
     * Only the back view is bound here. Any other id falls through to the default branch and does
     * nothing.
     */
    @OnClick({R.id.mine_favorities_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.mine_favorities_back:
                finish();
                break;
            default:
                break;
        }
    }
}
