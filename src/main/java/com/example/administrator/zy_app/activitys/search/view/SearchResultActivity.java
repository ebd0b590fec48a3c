/*
 * Shows search results as four tabs (综合筛选, 销量, 价格, 店铺), each backed by a fragment in one view
 * pager. setBundleData gives every fragment a fresh argument bundle: TYPE 2 for sales, and TYPE 3
 * plus a SORE direction for price. The tab listener keeps a price-direction state that it changes
 * on select, reselect and unselect, and it swaps the arrow icon to match. On select and reselect
 * of the price tab, sortPriceGoods rewrites that fragment's arguments and detaches and reattaches
 * it so it rebuilds with the new direction. The custom tab views from tabView must exist before
 * the listener reads them.
 */
package com.example.administrator.zy_app.activitys.search.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.EmptyContract;
import com.example.administrator.zy_app.activitys.EmptyPresenterImpl;
import com.example.administrator.zy_app.activitys.market.adapter.MarketViewPagerAdapter;
import com.example.administrator.zy_app.activitys.market.fragments.others.PriceGoodsFragment;
import com.example.administrator.zy_app.activitys.market.fragments.others.SaleNumGoodsFragment;
import com.example.administrator.zy_app.activitys.market.fragments.others.ZongheGoodsFragment;
import com.example.administrator.zy_app.activitys.search.fragments.SearchStoreFragment;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.weigth.NoScrollViewPager;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.PicassoUtils;

import java.util.ArrayList;

/**
 * 搜索结果
 */
public class SearchResultActivity extends BaseActivity<EmptyPresenterImpl> implements EmptyContract.View {


    @BindView(R.id.search_result_back)//搜索结果返回
    ImageView search_result_back;//搜索结果返回
    @BindView(R.id.search_result_edit_img)//搜索结果搜索图标
    ImageView search_result_edit_img;//搜索结果搜索图标
    @BindView(R.id.edit_result_query)//搜索结果搜索输入框
    EditText edit_result_query;//搜索结果搜索输入框
    @BindView(R.id.search_result_edit_clear)//搜索结果清除文本
    ImageView search_result_edit_clear;//搜索结果清除文本
    @BindView(R.id.search_result_viewPager_tablayout)//搜索结果tablayout标题选项卡
    TabLayout resultTablayout;//搜索结果tablayout标题选项卡
    @BindView(R.id.search_result_viewPager)
    NoScrollViewPager search_result_viewPager;//viewpager容器,用于切换fragment
    private MarketViewPagerAdapter viewPagerAdapter;//viewpager适配器
    /**
     * Values: 0 means the price tab is not selected, 1 means descending and 2 means ascending;
     * only the tab listener writes it, and setBundleData maps 1 to "desc" and anything else to
     * "asc".
     */
    private int CHOOSE_PRICE_STATUE=0;//价格降序 & 升序

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();


    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void initViews() {


        /**
         * ViewPager Adapter
         */

        ArrayList<BaseFragment> list = new ArrayList<>();
        // Arguments are set before the fragments reach the adapter, and the price fragment
        // reference is captured by the listener for later re-sorting.
        BaseFragment    zongheGoodsFragment = setBundleData(new ZongheGoodsFragment());//综合筛选
        BaseFragment    saleNumGoodsFragment = setBundleData(new SaleNumGoodsFragment());//销量
        BaseFragment    priceGoodsFragment =setBundleData(new PriceGoodsFragment());//价格
        BaseFragment    storeGoodsFragment = setBundleData(new SearchStoreFragment());//店铺
        list.add(zongheGoodsFragment);
        list.add(saleNumGoodsFragment);
        list.add(priceGoodsFragment);
        list.add(storeGoodsFragment);
        // List order is tab order, so titles[i] below must line up with the i-th fragment added
        // here.
        viewPagerAdapter = new MarketViewPagerAdapter(getSupportFragmentManager(), mContext, list);
        search_result_viewPager.setAdapter(viewPagerAdapter);

        final String[] titles = new String[]{"综合筛选", "销量", "价格","店铺"};
        // Creates one tab per adapter page; the loop below assumes four, because getTabAt returns
        // null for an index past the tab count.
        resultTablayout.setupWithViewPager(search_result_viewPager);
        //配置条目标题
        for (int i=0;i<4;i++){
            // Only the price tab gets an icon id; the -1 for other tabs is never loaded, because
            // tabView loads an icon only for the 价格 title.
            if (i==2){
                resultTablayout.getTabAt(i).setCustomView(tabView(titles[i], R.drawable.zy_shouye_sousuo_changtai)).setText(titles[i]);
            }else {
                resultTablayout.getTabAt(i).setCustomView(tabView(titles[i], -1)).setText(titles[i]);
            }
        }

        // Attached before the select call at the end of this method, so that call already reaches
        // this listener.
        resultTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                // The custom view is non-null for every tab because the loop above gave each tab
                // one.
                TextView tab_text = (TextView) customView.findViewById(R.id.tab_text);
                ImageView tab_icon = (ImageView) customView.findViewById(R.id.tab_icon);
                tab_text.setTextColor(getResources().getColor(R.color.colorAccent));
                    if (tab_text.getText().equals("价格")){
                        // Entering the price tab always starts at descending, since unselecting
                        // reset the state to 0.
                        PicassoUtils.loadResImage(mContext,tab_icon,R.drawable.zy_shouye_sousuo_jiang);
                        CHOOSE_PRICE_STATUE =1;
                        sortPriceGoods(priceGoodsFragment);
                    }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tab_text = (TextView) customView.findViewById(R.id.tab_text);
                ImageView tab_icon = (ImageView) customView.findViewById(R.id.tab_icon);
                tab_text.setTextColor(Color.parseColor("#9d9d9d"));
                if (tab_text.getText().equals("价格")){
                    PicassoUtils.loadResImage(mContext,tab_icon,R.drawable.zy_shouye_sousuo_changtai);
                    // Leaving the tab restores the neutral icon and state 0, so the next selection
                    // starts over at descending.
                    CHOOSE_PRICE_STATUE =0;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tab_text = (TextView) customView.findViewById(R.id.tab_text);
                ImageView tab_icon = (ImageView) customView.findViewById(R.id.tab_icon);
                tab_text.setTextColor(getResources().getColor(R.color.colorAccent));

                if (tab_text.getText().equals("价格")){
                    // Reselect toggles the direction. Trace: select gives 1 (desc), reselect gives
                    // 2 (asc), and a further reselect gives 1 (desc) again.
                    switch(CHOOSE_PRICE_STATUE){
                        case 1:
                          PicassoUtils.loadResImage(mContext,tab_icon,R.drawable.zy_shouye_sousuo_sheng);//升序箭头向上
                          CHOOSE_PRICE_STATUE =2;
                            break;
                        case 2:
                          PicassoUtils.loadResImage(mContext,tab_icon,R.drawable.zy_shouye_sousuo_jiang);//降序箭头向下
                          CHOOSE_PRICE_STATUE =1;
                            break;
                    }
                    // Called after the state changes, so setBundleData reads the new direction.
                    sortPriceGoods(priceGoodsFragment);
                }



            }
        });

        // Selecting the first tab after the listener is attached lets it colour that tab's text;
        // its title is not 价格, so no price sort starts.
        resultTablayout.getTabAt(0).select();
    }

    @Override
    protected void createPresenter() {
        mPresenter=new EmptyPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean responseBean) {

    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.search_result_back, R.id.search_result_edit_img, R.id.search_result_edit_clear})
    public void onClickView(View view){
        switch (view.getId()) {
            case R.id.search_result_back://搜索结果返回
                finish();
                break;

            case R.id.search_result_edit_clear://清除搜索文本
                // Only empties the box; no new search is started here.
                edit_result_query.setText("");
                break;
        }
    }



    //设置自定义tablayout
    private View tabView(String title,int imgId) {


        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.tablayout_tabitem_layout, null);

        TextView tab_text = (TextView) view.findViewById(R.id.tab_text);
        ImageView tab_icon = (ImageView) view.findViewById(R.id.tab_icon);

        tab_text.setText(title);
        // The icon is shown and loaded only for the price title, and other tabs keep the layout's
        // default icon visibility.
        if (title.equals("价格")){
            tab_icon.setVisibility(View.VISIBLE);
            PicassoUtils.loadResImage(mContext,tab_icon,imgId);

        }
        return view;
    }

    /**
     * Hands the price tab's direction to the price list, which reloads from page 1 with it when
     * its view is made again.
     */
    private void sortPriceGoods(BaseFragment priceGoodsFragment) {
        // Rewrites the arguments of the live instance, then detaches and attaches it in one
        // transaction so the FragmentManager destroys and recreates its view.
        // commitAllowingStateLoss does not throw after state is saved, but then the change can be
        // lost on restore.
        setBundleData(priceGoodsFragment);
        getSupportFragmentManager().beginTransaction().detach(priceGoodsFragment).attach(priceGoodsFragment).commitAllowingStateLoss();
    }

    /**
     * fragment 设置bundle携带数据
     * @param baseFragment
     * @return
     */
    private BaseFragment setBundleData(BaseFragment baseFragment) {

        // A new bundle on each call replaces all earlier arguments, so keys from a previous
        // direction never linger.
        Bundle bundle = new Bundle();
        // All four fragments get the same PRO_CHILD_ITEM value; the comprehensive and store
        // fragments get no TYPE key.
        bundle.putSerializable("PRO_CHILD_ITEM", 203);//203
        if (baseFragment instanceof ZongheGoodsFragment) {// 综合筛选
        } else if (baseFragment instanceof SaleNumGoodsFragment) {// 销量Type2
            bundle.putInt("TYPE", 2);

        } else if (baseFragment instanceof PriceGoodsFragment) {// 价格Type3
            bundle.putInt("TYPE", 3);
            // Built from initViews, before any tab listener, the state is 0 and "SORE" is "asc";
            // the price tab's listener sets it again for each direction.
            if (CHOOSE_PRICE_STATUE ==1) {
                bundle.putString("SORE", "desc");
            } else {
               bundle.putString("SORE", "asc");
            }
        } else if (baseFragment instanceof SearchStoreFragment) {// 店铺搜索
        }
        // Returns the same instance so it can go straight into the tab list.
        baseFragment.setArguments(bundle);
        return baseFragment;
    }


}
