/*
 * Fragment with four tabs (overall, sales, price, store) that shows one child list at a time
 * inside wholeFrameLayout. initParams reads the parent item id and fills the tab titles, then
 * initViews highlights the overall tab, resets the price sort state and shows the overall child.
 * Each tab click greys all tabs, highlights the chosen one, updates CHOOSE_PRICE_STATUE and swaps
 * in a new child through switchContent, which gives the child its arguments via setBundleData. The
 * price sort state decides the sort direction handed to the price child.
 */
package com.example.administrator.zy_app.activitys.upgrade;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.EmptyContract;
import com.example.administrator.zy_app.activitys.EmptyPresenterImpl;
import com.example.administrator.zy_app.activitys.market.fragments.others.PriceGoodsFragment;
import com.example.administrator.zy_app.activitys.market.fragments.others.SaleNumGoodsFragment;
import com.example.administrator.zy_app.activitys.market.fragments.others.ZongheGoodsFragment;
import com.example.administrator.zy_app.activitys.search.fragments.SearchStoreFragment;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.PicassoUtils;

public class UpgradeWholeFragment extends BaseFragment<EmptyPresenterImpl> implements EmptyContract.View {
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
    /**
     * Parent item id from the PRO_ITEM argument, -1 when the key is missing; passed to every child
     * as PRO_CHILD_ITEM.
     */
    private int itemId;
    /**
     * Child currently in the container; null until the first switchContent, which uses it to
     * choose between add and replace.
     */
    private BaseFragment conmentFragment;
    private ZongheGoodsFragment zongheGoodsFragment;//综合
    private SaleNumGoodsFragment saleNumGoodsFragment;//销量
    private PriceGoodsFragment priceGoodsFragment;//价格
    private SearchStoreFragment storeFragment;//店铺
    /**
     * Filled in initParams; only index 0 is read, as the overall child's title.
     */
    private String[] tabTitleArray;
    /**
     * Written by tab clicks and initViews, read by setPriceStatue and setBundleData; the overall,
     * sales and store tabs set it back to 0.
     */
    private int CHOOSE_PRICE_STATUE = 0;//0，默认(什么都不排) 1，降序 2，升序
    @Override
    protected int getLayout() {
        return R.layout.faragment_market_whole_layout;
    }

    @Override
    public void showError(BaseResponseBean bean) {
        handleError(bean);
    }

    /**
     * Needs initParams to have run, since it reads tabTitleArray and itemId. switchContent then
     * replaces the bundle set here with one from setBundleData carrying the same two values.
     */
    @Override
    protected void initViews() {
        wholeZonghe.setTextColor(getResources().getColor(R.color.colorAccent));
        CHOOSE_PRICE_STATUE = 0;
        setPriceStatue();
        if (zongheGoodsFragment == null) {
            zongheGoodsFragment = new ZongheGoodsFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRO_CHILD_ITEM", itemId);
        bundle.putString("PRO_CHILD_ITEM_TITLE", tabTitleArray[0]);
        zongheGoodsFragment.setArguments(bundle);
        switchContent(zongheGoodsFragment);
    }

    @Override
    protected void initParams() {
        // getArguments must be non-null here; a missing PRO_ITEM key gives -1.
        itemId = getArguments().getInt("PRO_ITEM", -1);
        tabTitleArray = new String[4];
        tabTitleArray[0] = "综合筛选";
        tabTitleArray[1] = "销量";
        tabTitleArray[2] = "价格";
        tabTitleArray[3] = "店铺";
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EmptyPresenterImpl(mContext);
    }

    /**
     * All four tabs are greyed and the price icon reset first, so only the branch for the clicked
     * id highlights a tab.
     */
    @OnClick({R.id.fragment_whole_zonghe, R.id.fragment_whole_saleNum, R.id.fragment_whole_price, R.id.fragment_whole_store})
    public void onClickView(View view) {
        wholeZonghe.setTextColor(Color.parseColor("#9d9d9d"));
        wholeSaleNum.setTextColor(Color.parseColor("#9d9d9d"));
        wholepriceText.setTextColor(Color.parseColor("#9d9d9d"));
        PicassoUtils.loadResImage(mContext, wholepriceImg, R.drawable.zy_shouye_sousuo_changtai);
        wholeStore.setTextColor(Color.parseColor("#9d9d9d"));
        switch (view.getId()) {
            case R.id.fragment_whole_zonghe://综合筛选

                wholeZonghe.setTextColor(getResources().getColor(R.color.colorAccent));
                CHOOSE_PRICE_STATUE = 0;
                setPriceStatue();
                zongheGoodsFragment = new ZongheGoodsFragment();
                if (!zongheGoodsFragment.isVisible()) {
                    switchContent(zongheGoodsFragment);
                }
                break;
            case R.id.fragment_whole_saleNum://销量
                wholeSaleNum.setTextColor(getResources().getColor(R.color.colorAccent));
                // Price state goes back to 0 without calling setPriceStatue; the price text and
                // icon were already greyed at the top of this method.
                CHOOSE_PRICE_STATUE = 0;
                saleNumGoodsFragment = new SaleNumGoodsFragment();
                if (!saleNumGoodsFragment.isVisible()) {
                    switchContent(saleNumGoodsFragment);
                }
                break;
            case R.id.fragment_whole_price://价格
                wholepriceText.setTextColor(getResources().getColor(R.color.colorAccent));
                // Price clicks cycle the state 0→1→2→1→2: the first click sorts descending, later
                // clicks alternate.
                if (CHOOSE_PRICE_STATUE == 0 || CHOOSE_PRICE_STATUE == 2) {//降
                    CHOOSE_PRICE_STATUE = 1;
                } else if (CHOOSE_PRICE_STATUE == 1) {//升
                    CHOOSE_PRICE_STATUE = 2;
                }
                setPriceStatue();
                // A new price child is made on each click, so setBundleData writes SORE for the
                // state just chosen.
                priceGoodsFragment = new PriceGoodsFragment();
                switchContent(priceGoodsFragment);
                break;
            case R.id.fragment_whole_store://店铺
                wholeStore.setTextColor(getResources().getColor(R.color.colorAccent));
                CHOOSE_PRICE_STATUE = 0;
                setPriceStatue();
                storeFragment = new SearchStoreFragment();
                switchContent(storeFragment);
                break;
        }
    }

    /**
     * Maps CHOOSE_PRICE_STATUE to the price label colour and icon; a value outside 0 to 2 changes
     * nothing.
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
        }
    }

    /**
     * The first call adds the child because no child is shown yet; later calls replace the shown
     * child. setBundleData runs before commit, so the child has its arguments before it is
     * attached.
     */
    private void switchContent(BaseFragment to) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (conmentFragment == null) {
            setBundleData(to);
            transaction.add(R.id.fragment_whole_frameLayout, to).commit();
        } else {
            setBundleData(to);
            transaction.replace(R.id.fragment_whole_frameLayout, to).commit();
        }
        conmentFragment = to;
    }


    /***
     * 设置需要传递的数据
     */
    private BaseFragment setBundleData(BaseFragment to) {
        // Every child gets PRO_CHILD_ITEM; the other keys depend on the child's class.
        Bundle bundle = new Bundle();
        bundle.putSerializable("PRO_CHILD_ITEM", itemId);
        if (to instanceof ZongheGoodsFragment) {
            //综合
            bundle.putString("PRO_CHILD_ITEM_TITLE", tabTitleArray[0]);
        } else if (to instanceof SaleNumGoodsFragment) {
            // Sales child gets TYPE 2.
            bundle.putInt("TYPE", 2);
        } else if (to instanceof PriceGoodsFragment) {
            // Price child gets TYPE 3 and SORE desc for state 1; states 0 and 2 both give asc.
            // E.g. the first price click sets 1, so desc; the second sets 2, so asc.
            bundle.putInt("TYPE", 3);
            if (CHOOSE_PRICE_STATUE == 1) {
                bundle.putString("SORE", "desc");
            } else {
                bundle.putString("SORE", "asc");
            }
        } else if (to instanceof SearchStoreFragment) {

        }
        // This new bundle replaces any arguments already on the child.
        to.setArguments(bundle);
        return to;
    }
}
