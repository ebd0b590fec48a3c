/*
 * Shows one seller's store page. It reads the store id from the launching intent and builds eight
 * goods tabs, each a ShopStoreGoodsFragment that gets the same id. It also asks the presenter for
 * the seller's details and, for a logged-in user, whether the store is already a favorite. Replies
 * come back through the ShopStoreContract.View callbacks, which fill in the seller name and phone
 * and set the favorites checkbox. Clicking that checkbox sends a save or cancel request, and each
 * reply resets the box to the server's outcome.
 */
package com.example.administrator.zy_app.activitys.market.shopstore;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.login.view.LoginActivity;
import com.example.administrator.zy_app.activitys.market.adapter.MarketViewPagerAdapter;
import com.example.administrator.zy_app.activitys.market.bean.SellerDetailBean;
import com.example.administrator.zy_app.activitys.search.view.SearchActivity;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.weigth.NoScrollViewPager;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * des:店铺详情
 */
public class ShopStoreActivity extends BaseActivity<ShopStorePresenterImpl> implements ShopStoreContract.View {
    @BindView(R.id.shop_store_focus_on)
    CheckBox storeFocusOn;//关注
    @BindView(R.id.shop_store_favorites)
    CheckBox storeFavorites;//收藏店铺
    @BindView(R.id.shop_store_cancel)
    ImageView storeCancel;//返回键
    @BindView(R.id.shop_store_title_group)
    LinearLayout shop_store_title_group;//标题，电话Group
    @BindView(R.id.shop_store_fans_num)
    TextView shop_store_fans_num;//商家电话
    @BindView(R.id.shop_store_title)
    TextView shop_store_title;//商家名称
    @BindView(R.id.shop_store_search)
    ImageView storeSearch;//搜索键
    @BindView(R.id.shop_store_goods_classify_tablayout)
    TabLayout classifyTab;
    @BindView(R.id.shop_store_goods_viewpager)
    NoScrollViewPager goodsViewpager;

    /**
     * Defaults to -1 when the intent has no STOREID extra, and stays 0 if getIntent returned null;
     * it is sent unchanged as sellerid in every request and fragment argument.
     */
    private int storeid;
    /**
     * Tab titles, index-aligned with fragments; initViews reads both lists, so they must be filled
     * here first.
     */
    private ArrayList<String> classifyTitleList;
    private ArrayList<BaseFragment> fragments;
    /**
     * Holds the last non-null seller data; a later successful reply with null data keeps the
     * previous value.
     */
    private SellerDetailBean.DataBean sellerDetail;

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        if (intent != null) {
            storeid = intent.getIntExtra("STOREID", -1);
        }
        classifyTitleList = new ArrayList<>();
        fragments = new ArrayList<>();
        // Eight placeholder tabs: each title is the index plus a fixed suffix (i = 3 gives "3型号"),
        // and the same text goes to the fragment as SHOPSTORE so a page and its tab match.
        for (int i = 0; i < 8; i++) {
            classifyTitleList.add(i + "型号");
            ShopStoreGoodsFragment goodsFragment = new ShopStoreGoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("SHOPSTORE", i + "型号");
            bundle.putInt("STOREID", storeid);
            goodsFragment.setArguments(bundle);
            fragments.add(goodsFragment);
        }
        // The reply arrives asynchronously through setSellerDetail.
        mPresenter.getSellerDetail(storeid);
    }

    @Override
    protected void initViews() {
        // The favorite query runs only for a logged-in user; otherwise the checkbox is not set
        // from the server here.
        if (UserUtil.getInstance(this).isLoggedIn()) {
            //根据商家id查询用户是否收藏店铺
            HashMap<String, Object> params = new HashMap<>();
            params.put("userid", UserUtil.getInstance(this).getUserId());
            // The value 2 is sent as storeinfotype in all three favorite requests in this class:
            // query, save and cancel.
            params.put("storeinfotype", 2);
            params.put("sellerid", storeid);//商家id==storeid
            mPresenter.getIsFavorites(params);
        }

        MarketViewPagerAdapter pagerAdapter = new MarketViewPagerAdapter(getSupportFragmentManager(), this, fragments);
        goodsViewpager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) below expects at
        // least as many pages as titles.
        classifyTab.setupWithViewPager(goodsViewpager);

        for (int i = 0; i < classifyTitleList.size(); i++) {
            TabLayout.Tab tab = classifyTab.getTabAt(i);
            TextView textView = new TextView(this);
            // Opaque white in ARGB.
            textView.setTextColor(0xffffffff);
            textView.setText(classifyTitleList.get(i));
            tab.setCustomView(textView);
        }
        // The selected tab is shown by toggling fake-bold on its custom TextView's paint; the cast
        // relies on the loop above having given every tab a TextView.
        classifyTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                TextPaint tp = view.getPaint();
                tp.setFakeBoldText(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                TextPaint tp = view.getPaint();
                tp.setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                TextPaint tp = view.getPaint();
                tp.setFakeBoldText(true);
            }
        });
        // Selecting tab 0 makes the first title bold: whether this fires onTabSelected or
        // onTabReselected, both set bold.
        classifyTab.getTabAt(0).select();
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_shop_store;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ShopStorePresenterImpl(this);
    }

    @OnClick({R.id.shop_store_search, R.id.shop_store_cancel, R.id.shop_store_favorites})
    public void onClickView(View view) {
        UserUtil userUtil = UserUtil.getInstance(ShopStoreActivity.this);
        switch (view.getId()) {
            case R.id.shop_store_search://搜索
                startActivity(new Intent(ShopStoreActivity.this, SearchActivity.class));
                break;
            case R.id.shop_store_cancel://返回键
                finish();
                break;
            case R.id.shop_store_favorites://店铺收藏
                // A CheckBox toggles itself before its click handler runs, so the state before the
                // click is the inverse of isChecked.
                boolean wasFavourite = !storeFavorites.isChecked();
                if (userUtil.isLoggedIn()) {
                    // A click on a checked box sends cancel; a click on an unchecked box sends
                    // save. The reply handlers then set the box from the result.
                    if (wasFavourite) {//true取消收藏,false去收藏
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("userid", UserUtil.getInstance(ShopStoreActivity.this).getUserId());
                        params.put("storeinfotype", 2);
                        params.put("sellerid", storeid);//商家id
                        mPresenter.cancelStore(params);
                    } else {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("userid", UserUtil.getInstance(ShopStoreActivity.this).getUserId());
                        params.put("storeinfotype", 2);
                        params.put("sellerid", storeid);//商家id
                        mPresenter.saveStore(params);
                    }
                } else {
                    // Not logged in: undo the automatic toggle so the box shows its earlier state,
                    // then open login.
                    storeFavorites.setChecked(!storeFavorites.isChecked());
                    startActivityByClass(LoginActivity.class, false);
                }
                break;
        }
    }

    /**
     * des:去收藏
     */
    @Override
    public void saveStoreResult(ProductOrSroreResultBean data) {
        // Result 1 means success. On failure the box is forced back to unchecked, so a failed save
        // that the click had ticked is undone.
        if (data.getResult() == 1) {
            ToastUtils.showSuccess(this, data.getMsg());
            storeFavorites.setChecked(true);
        } else {
            ToastUtils.showError(this, data.getMsg());
            storeFavorites.setChecked(false);
        }
    }

    /**
     * des:取消收藏
     */
    @Override
    public void cancelStoreResult(ProductOrSroreResultBean data) {
        // Mirrors saveStoreResult: a failed cancel puts the tick back.
        if (data.getResult() == 1) {
            storeFavorites.setChecked(false);
            ToastUtils.showSuccess(this, data.getMsg());
        } else {
            storeFavorites.setChecked(true);
            ToastUtils.showError(this, data.getMsg());
        }
    }

    /**
     * des:查询店铺是否收藏
     */
    @Override
    public void setIsFavorites(ProductOrSroreResultBean data) {
        // Any result other than 1 shows the store as not a favorite.
        if (data.getResult() == 1) {
            storeFavorites.setChecked(true);
        } else {
            storeFavorites.setChecked(false);
        }
    }

    /**
     * des:商家详情
     */
    @Override
    public void setSellerDetail(SellerDetailBean data) {
        // Only result 1 is drawn; otherwise the server message is shown and the views keep their
        // text.
        if (data.getResult() == 1) {
            if (data.getData() != null) {
                sellerDetail = data.getData();
            }
            if (sellerDetail != null) {
                setSellerDetailView(sellerDetail);
            }
        } else {
            ToastUtils.showError(this, data.getMsg());
        }
    }

    private void setSellerDetailView(SellerDetailBean.DataBean sellerDetail) {
        // Fixed labels are put in front of the phone and name values.
        shop_store_fans_num.setText("商家电话:" + sellerDetail.getSellerTel());
        shop_store_title.setText("商家名称:" + sellerDetail.getSellerName());
    }

    @Override
    public void showError(BaseResponseBean data) {

    }
}
