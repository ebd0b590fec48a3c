/*
 * Shows a product list under a row of four sort tabs and swaps a child fragment into the frame
 * layout for the tab that is chosen. initParams reads the item id, subarea and title from the
 * arguments. initViews highlights the first tab and shows the composite list, and every tab click
 * goes through onClickView. A click resets the tabs, updates the price sort state and calls
 * switchContent, which uses setBundleData to give the new child the item id, subarea and a
 * tab-specific type or sort order before committing it. The price state field is shared by the
 * icon drawing and by the sort order sent to the price list.
 */
package com.example.administrator.zy_app.activitys.market.fragments.whole.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.market.fragments.others.PriceGoodsFragment;
import com.example.administrator.zy_app.activitys.market.fragments.others.SaleNumGoodsFragment;
import com.example.administrator.zy_app.activitys.market.fragments.others.ZongheGoodsFragment;
import com.example.administrator.zy_app.activitys.market.fragments.whole.WholeFragmentContract;
import com.example.administrator.zy_app.activitys.market.fragments.whole.WholeFragmentPresenterImpl;
import com.example.administrator.zy_app.activitys.search.fragments.SearchStoreFragment;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.PicassoUtils;

public class WholeFragment extends BaseFragment<WholeFragmentPresenterImpl> implements WholeFragmentContract.View {
    @BindView(R.id.fragment_whole_frameLayout)
    FrameLayout wholeFrameLayout;
    @BindView(R.id.fragment_whole_zonghe)
    TextView wholeZonghe;
    @BindView(R.id.fragment_whole_saleNum)
    TextView wholeSaleNum;
    @BindView(R.id.fragment_whole_price)
    LinearLayout wholeprice;
    @BindView(R.id.fragment_whole_price_icon)
    ImageView wholepriceImg;
    @BindView(R.id.fragment_whole_price_text)
    TextView wholepriceText;
    @BindView(R.id.fragment_whole_store)
    TextView wholeStore;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    //价格状态
    private int CHOOSE_PRICE_STATUE = 0;//0为初始，1为降，2为升
    private String[] tabTitleArray;
    private int itemId;
    private int subarea;
    private SearchStoreFragment storeFragment;
    private PriceGoodsFragment priceGoodsFragment;
    private SaleNumGoodsFragment saleNumGoodsFragment;
    private ZongheGoodsFragment zongheGoodsFragment;

    @Override
    public void showError(BaseResponseBean responseBean) {
        handleError(responseBean);
    }

    @Override
    protected void initParams() {
        Bundle arguments = getArguments();
        // A missing PRO_ITEM or SUBAREA argument leaves -1 in the field; getArguments() must not
        // return null here, or these calls throw NullPointerException.
        itemId = arguments.getInt("PRO_ITEM", -1);
        subarea = arguments.getInt("SUBAREA", -1);
        String pro_title = arguments.getString("PRO_TITLE");
        // The filter row is shown only when no title was passed; TextUtils.isEmpty treats a null
        // title as empty, so a null title also shows the row.
        llChoose.setVisibility(TextUtils.isEmpty(pro_title) ? View.VISIBLE : View.GONE);
        // Index 0 becomes the title handed to the composite list fragment.
        tabTitleArray = new String[]{"综合筛选", "销量", "价格", "店铺"};
    }

    @Override
    protected void initViews() {
        //默认选中第一项
        wholeZonghe.setTextColor(getResources().getColor(R.color.colorAccent));
        // Starting with the price sort unset makes setPriceStatue draw grey text and the neutral
        // icon.
        CHOOSE_PRICE_STATUE = 0;
        setPriceStatue();
        // Reuses the composite fragment if one was already created.
        if (zongheGoodsFragment == null)
            zongheGoodsFragment = new ZongheGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRO_CHILD_ITEM", itemId);
        bundle.putString("PRO_CHILD_ITEM_TITLE", tabTitleArray[0]);
        zongheGoodsFragment.setArguments(bundle);
        switchContent(zongheGoodsFragment);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new WholeFragmentPresenterImpl(mContext);
    }

    @Override
    protected int getLayout() {
        return R.layout.faragment_market_whole_layout;
    }

    @OnClick({R.id.fragment_whole_zonghe, R.id.fragment_whole_saleNum, R.id.fragment_whole_price, R.id.fragment_whole_store})
    public void onClickView(View view) {
        // Every click first greys all four tabs and resets the price icon, so each case below only
        // has to highlight the chosen tab.
        wholeZonghe.setTextColor(Color.parseColor("#9d9d9d"));
        wholeSaleNum.setTextColor(Color.parseColor("#9d9d9d"));
        wholepriceText.setTextColor(Color.parseColor("#9d9d9d"));
        PicassoUtils.loadResImage(mContext, wholepriceImg, R.drawable.zy_shouye_sousuo_changtai);
        wholeStore.setTextColor(Color.parseColor("#9d9d9d"));
        switch (view.getId()) {
            case R.id.fragment_whole_zonghe:
                wholeZonghe.setTextColor(getResources().getColor(R.color.colorAccent));
                CHOOSE_PRICE_STATUE = 0;
                setPriceStatue();
                zongheGoodsFragment = new ZongheGoodsFragment();
                if (!zongheGoodsFragment.isVisible()) {
                    switchContent(zongheGoodsFragment);
                }
                break;
            case R.id.fragment_whole_saleNum:
                wholeSaleNum.setTextColor(getResources().getColor(R.color.colorAccent));
                // Setting the state to 0 without calling setPriceStatue is enough, because the
                // reset at the top already drew the neutral price look.
                CHOOSE_PRICE_STATUE = 0;
                saleNumGoodsFragment = new SaleNumGoodsFragment();
                if (!saleNumGoodsFragment.isVisible()) {
                    switchContent(saleNumGoodsFragment);
                }
                break;
            case R.id.fragment_whole_price:
                wholepriceText.setTextColor(getResources().getColor(R.color.colorAccent));
                // Price clicks cycle the sort: from 0 or 2 the state becomes 1, from 1 it becomes
                // 2; e.g. three clicks give 1, 2, 1, which sends "desc", "asc", "desc" to the
                // price list.
                if (CHOOSE_PRICE_STATUE == 0 || CHOOSE_PRICE_STATUE == 2) {
                    CHOOSE_PRICE_STATUE = 1;
                } else if (CHOOSE_PRICE_STATUE == 1) {
                    CHOOSE_PRICE_STATUE = 2;
                }
                // Redraws the price text in the accent colour and shows the icon for the new
                // direction, overriding the reset done at the top.
                setPriceStatue();
                // A new fragment is built on each price click, so it receives the new sort order
                // as fresh arguments.
                priceGoodsFragment = new PriceGoodsFragment();
                switchContent(priceGoodsFragment);
                break;
            case R.id.fragment_whole_store:
                wholeStore.setTextColor(getResources().getColor(R.color.colorAccent));
                CHOOSE_PRICE_STATUE = 0;
                setPriceStatue();
                storeFragment = new SearchStoreFragment();
                switchContent(storeFragment);
                break;
            default:
                break;
        }
    }

    /**
     * Draws the price tab for the current state: grey with the neutral icon for 0, and the accent
     * colour with the state's icon for 1 or 2; other values leave the tab unchanged.
     */
    private void setPriceStatue() {
        switch (CHOOSE_PRICE_STATUE) {
            case 0:
                wholepriceText.setTextColor(Color.parseColor("#9d9d9d"));
                PicassoUtils.loadResImage(mContext, wholepriceImg, R.drawable.zy_shouye_sousuo_changtai);
                break;
            case 1:
                wholepriceText.setTextColor(getResources().getColor(R.color.colorAccent));
                PicassoUtils.loadResImage(mContext, wholepriceImg, R.drawable.zy_shouye_sousuo_jiang);
                break;
            case 2:
                wholepriceText.setTextColor(getResources().getColor(R.color.colorAccent));
                PicassoUtils.loadResImage(mContext, wholepriceImg, R.drawable.zy_shouye_sousuo_sheng);
                break;
            default:
                break;
        }
    }

    /**
     * The child currently in the frame layout; it is null until the first switchContent call, and
     * its null check decides between add and replace.
     */
    private BaseFragment conmentFragment;

    private void switchContent(BaseFragment nextFragment) {
        // Uses the child fragment manager, so the swapped lists belong to this fragment and follow
        // its lifecycle.
        FragmentTransaction mFragmentTransaction = getChildFragmentManager().beginTransaction();
        // The first child is added to the empty frame; each later one replaces whatever is there,
        // which removes the previous child.
        if (conmentFragment == null) {
            // Arguments are set before commit, because a fragment's arguments must be in place
            // before it is attached.
            setBundleData(nextFragment);
            mFragmentTransaction.add(R.id.fragment_whole_frameLayout, nextFragment).commit();
        } else {
            setBundleData(nextFragment);
            mFragmentTransaction.replace(R.id.fragment_whole_frameLayout, nextFragment).commit();
        }
        // commit() is scheduled rather than run at once, but the tracking field is updated
        // immediately.
        conmentFragment = nextFragment;
    }

    /**
     * 给fragment设置数据
     */
    private BaseFragment setBundleData(BaseFragment fragment) {
        // Builds a new bundle on every call, replacing any arguments set earlier on the same
        // fragment.
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRO_CHILD_ITEM", itemId);
        bundle.putInt("SUBAREA", subarea);
        // The composite list gets the first tab title, the sales list gets TYPE 2, the price list
        // gets TYPE 3 with SORE "desc" for state 1 and "asc" otherwise, and the store list gets
        // only the shared item id and subarea.
        if (fragment instanceof ZongheGoodsFragment) {
            bundle.putString("PRO_CHILD_ITEM_TITLE", tabTitleArray[0]);
        } else if (fragment instanceof SaleNumGoodsFragment) {
            bundle.putInt("TYPE", 2);
        } else if (fragment instanceof PriceGoodsFragment) {
            bundle.putInt("TYPE", 3);
            if (CHOOSE_PRICE_STATUE == 1) {
                bundle.putString("SORE", "desc");
            } else {
                bundle.putString("SORE", "asc");
            }
        } else if (fragment instanceof SearchStoreFragment) {
        }
        fragment.setArguments(bundle);
        return fragment;
    }
}
