/*
 * Shows a paged product list that can be sorted three ways (综合, 销量, and 价格 with an
 * ascending/descending toggle), filtered by a search query, and optionally limited to a category
 * passed in the Intent. Each sort type has its own cache list and page counter for the plain list,
 * and another pair for search results. The pair (type, isShowSearch) picks which cache and counter
 * every handler reads or writes. Requests go out through the presenter, and its answers arrive in
 * setProductList, setSearchProductList or showError, which append to or replace the active cache
 * and adapter and then end the loading state. switchView and switchSearch reset a cache to page 1
 * before refetching, while onLoadMore advances the page first and showError rolls it back on
 * failure.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.adapter.RecommendListAdapter;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门产品列表
 */
public class HotProductActivity extends BaseActivity<HotProductPresenterImpl> implements HotProductContract.View,
        BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner,
        XRecyclerView.LoadingListener {

    @BindView(R.id.hot_product_back)
    ImageView mHotProductBack;
    @BindView(R.id.hot_product_title)
    TextView mHotProductTitle;
    /**
     * Search field whose trimmed text is copied into searchInput on every edit, on the search
     * button and on the keyboard's search action.
     */
    @BindView(R.id.edit_query)
    EditText edit_query;

    @BindView(R.id.hot_product_search)
    TextView hot_product_search;

    /**
     * Hosts the product rows; pull refresh is turned off and load-more calls back into onLoadMore.
     */
    @BindView(R.id.hot_product_recyclerview)
    ComRecyclerView mHotProductRecyclerview;

    // 切换类型布局
    @BindView(R.id.ll_switch_type)
    LinearLayout ll_switch_type;
    // 综合
    @BindView(R.id.tv_zonghe)
    TextView tv_zonghe;
    // 销量
    @BindView(R.id.tv_saleNum)
    TextView tv_saleNum;
    // 价格
    @BindView(R.id.tv_price)
    TextView tv_price;
    // 价格升降序
    @BindView(R.id.iv_price)
    ImageView iv_price;

    /**
     * One adapter serves all six caches: updateData swaps its contents when the view changes, and
     * addMoreData appends a later page.
     */
    private RecommendListAdapter recommendListAdapter;

    /**
     * Category id from the Intent, or -1 when none was passed; -1 makes the 综合 tab page through
     * getHotProductList in onLoadMore and the empty-view retry, and in every other request it is
     * sent unchanged as classifyId.
     */
    private int dictionid;

    // 默认综合的类型
    private int type = TYPE_ZONGHE;
    // 默认不排序
    private String score = null;

    /**
     * The current value of type is handed to the presenter as endSort without translation.
     */
    private static final int TYPE_ZONGHE = 0;
    private static final int TYPE_SALE_NUM = 2;
    private static final int TYPE_PRICE = 3;

    // 综合
    private List<ProductListBean.DataBean> zongHeList;
    // 销量
    private List<ProductListBean.DataBean> saleNumList;
    // 价格
    private List<ProductListBean.DataBean> priceList;
    // 综合的页数
    private int zongHePage = 1;
    // 销量的页数
    private int saleNumPage = 1;
    // 价格的页数
    private int pricePage = 1;

    // 条目
    private int rows = 10;

    // 是否正在加载更多
    private boolean isLoadingMore;

    /**
     * True while search results are shown; decides whether the search caches and counters or the
     * plain ones are used.
     */
    private boolean isShowSearch;

    // 搜索的输入框内容
    private String searchInput;

    // 综合的搜索结果
    private List<ProductListBean.DataBean> searchZongHeList;
    // 销量的搜索结果
    private List<ProductListBean.DataBean> searchSaleNumList;
    // 价格的搜索结果
    private List<ProductListBean.DataBean> searchPriceList;
    // 综合条件的页数
    private int searchZongHePage = 1;
    // 销量的页数
    private int searchSaleNumPage = 1;
    // 价格的页数
    private int searchPricePage = 1;

    // 降序
    private static final String SCORE_DESC = "desc";
    // 升序
    private static final String SCORE_ASC = "asc";

    @Override
    protected void createPresenter() {
        mPresenter = new HotProductPresenterImpl(this);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_hot_product;
    }

    /**
     * With a category, switchView loads page 1 of the 综合 sort via getHotProductListNew; without
     * one, the first page comes from getHotProductList with zongHePage 1 and rows 10.
     */
    @Override
    protected void initParams() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // 分类的ID
        dictionid = intent.getIntExtra("dictionid", -1);

        // The title replaces the layout's text only when it is non-empty.
        if (!MiscUtils.isEmpty(title)) {
            mHotProductTitle.setText(title);
        }

        if (dictionid != -1) {
            switchView();
        } else {
            mPresenter.getHotProductList(zongHePage, rows);
        }
    }

    /**
     * zongHeList is created here so the adapter starts bound to the default 综合 cache; the sales
     * and price caches stay null until their first response or switchSearch.
     */
    @Override
    protected void initViews() {

        // 默认综合
        zongHeList = new ArrayList<>();

        // Only load-more is active; onRefresh is empty, so pull refresh would have no effect.
        mHotProductRecyclerview.setLoadingMoreEnabled(true);
        mHotProductRecyclerview.setPullRefreshEnabled(false);
        mHotProductRecyclerview.setLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mHotProductRecyclerview.setLayoutManager(layoutManager);
        recommendListAdapter = new RecommendListAdapter(HotProductActivity.this, this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(HotProductActivity.this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(HotProductActivity.this, R.drawable.recyclerview_custom_divider));
        mHotProductRecyclerview.addItemDecoration(dividerItemDecoration);
        recommendListAdapter.updateData(zongHeList);
        mHotProductRecyclerview.setAdapter(recommendListAdapter);
        mHotProductRecyclerview.setNestedScrollingEnabled(false);
        recommendListAdapter.setOnEmptyViewClickListner(this);

        // An empty query leaves search mode and a non-empty one starts a fresh search;
        // switchSearch first drops all search caches either way.
        hot_product_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput = edit_query.getText().toString().trim();

                if (TextUtils.isEmpty(searchInput)) {
                    switchSearch(false);
                } else {
                    switchSearch(true);
                }
            }
        });

        edit_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field leaves search immediately; typing text never starts a search
                // by itself.
                searchInput = s.toString().trim();

                if (TextUtils.isEmpty(searchInput))
                    switchSearch(false);
            }
        });

        edit_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed (true) even when the query is empty, in which case
                // no request is made.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 搜索
                    searchInput = edit_query.getText().toString().trim();

                    if (!TextUtils.isEmpty(searchInput))
                        switchSearch(true);

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * If the failed request was a load-more, the counter that onLoadMore advanced is stepped back.
     * For example, zongHePage returns from 4 to 3, so the next scroll asks for page 4 again.
     */
    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        handleError(baseResponseBean);

        if (isLoadingMore) {
            undoLoadMorePage();
        }

        stopRefreshLoadmore();
    }

    @OnClick({R.id.hot_product_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.hot_product_back:
                finish();

                break;
        }
    }

    /**
     * Tapping 综合 or 销量 while it is already selected does nothing. Each price tap refetches and
     * flips the order: none goes to desc, desc to asc and asc to desc, so the first tap sorts
     * descending.
     */
    public void onSwitchTypeClick(View view) {
        switch (view.getId()) {
            case R.id.tv_zonghe:

                // 综合点击
                if (type != TYPE_ZONGHE) {
                    type = TYPE_ZONGHE;
                    // Leaving the price tab drops the order, so the next request sends a null
                    // orderBy.
                    score = null;

                    switchView();
                }

                break;
            case R.id.tv_saleNum:

                // 销量点击
                if (type != TYPE_SALE_NUM) {
                    type = TYPE_SALE_NUM;
                    score = null;

                    switchView();
                }

                break;
            case R.id.ll_price:

                // 价格点击
                type = TYPE_PRICE;

                if (TextUtils.isEmpty(score)) {
                    // 切换降序
                    score = SCORE_DESC;
                } else {

                    if (SCORE_ASC.equalsIgnoreCase(score)) {
                        // 切换降序
                        score = SCORE_DESC;
                    } else {
                        // 切换升序
                        score = SCORE_ASC;
                    }
                }

                switchView();

                break;
        }
    }

    /**
     * 更改显示view
     */
    private void switchView() {

        switch (type) {
            case TYPE_ZONGHE:

                // 综合，数据缓存需要清
                if (isShowSearch) {
                    // 是搜索
                    searchZongHePage = 1;

                    // Search caches stay null until the first search response, so the check guards
                    // the clear.
                    if (!MiscUtils.isEmpty(searchZongHeList)) {
                        searchZongHeList.clear();
                    }
                } else {
                    zongHePage = 1;

                    if (!MiscUtils.isEmpty(zongHeList)) {
                        zongHeList.clear();
                    }
                }

                tv_zonghe.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_saleNum.setTextColor(getResources().getColor(R.color.choose_indicator_nor));
                tv_price.setTextColor(getResources().getColor(R.color.choose_indicator_nor));
                // The neutral arrow shows that price is not the active sort.
                PicassoUtils.loadResImage(mContext, iv_price, R.drawable.zy_shouye_sousuo_changtai);

                break;
            case TYPE_SALE_NUM:

                // 销量，数据缓存需要清
                if (isShowSearch) {
                    // 是搜索
                    searchSaleNumPage = 1;

                    if (!MiscUtils.isEmpty(searchSaleNumList)) {
                        searchSaleNumList.clear();
                    }
                } else {
                    saleNumPage = 1;

                    if (!MiscUtils.isEmpty(saleNumList)) {
                        saleNumList.clear();
                    }
                }

                tv_zonghe.setTextColor(getResources().getColor(R.color.choose_indicator_nor));
                tv_saleNum.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_price.setTextColor(getResources().getColor(R.color.choose_indicator_nor));
                PicassoUtils.loadResImage(mContext, iv_price, R.drawable.zy_shouye_sousuo_changtai);

                break;
            case TYPE_PRICE:

                // 价格，数据缓存需要清
                if (isShowSearch) {
                    // 是搜索
                    searchPricePage = 1;

                    if (!MiscUtils.isEmpty(searchPriceList)) {
                        searchPriceList.clear();
                    }
                } else {
                    pricePage = 1;

                    if (!MiscUtils.isEmpty(priceList)) {
                        priceList.clear();
                    }
                }

                tv_zonghe.setTextColor(getResources().getColor(R.color.choose_indicator_nor));
                tv_saleNum.setTextColor(getResources().getColor(R.color.choose_indicator_nor));
                tv_price.setTextColor(getResources().getColor(R.color.colorAccent));

                // 升降图标更换

                if (TextUtils.isEmpty(score)) {
                    PicassoUtils.loadResImage(mContext, iv_price, R.drawable.zy_shouye_sousuo_changtai);
                } else {

                    // Any non-empty score other than asc is drawn as descending.
                    if (SCORE_ASC.equalsIgnoreCase(score)) {
                        // 升序
                        PicassoUtils.loadResImage(mContext, iv_price, R.drawable.zy_shouye_sousuo_sheng);
                    } else {
                        // 降序
                        PicassoUtils.loadResImage(mContext, iv_price, R.drawable.zy_shouye_sousuo_jiang);
                    }
                }

                break;
        }

        // 更换数据请求
        if (isShowSearch) {
            // 搜索
            mPresenter.getSearchProductList(1, type, score, dictionid, searchInput);
        } else {
            // This path uses getHotProductListNew with or without a category, and requests page 1
            // to match the counter just reset.
            mPresenter.getHotProductListNew(1, type, score, dictionid);
        }
    }

    /**
     * 是否搜索
     *
     * @param isSearch
     */
    private void switchSearch(boolean isSearch) {
        // 先清空搜索的数据
        if (!MiscUtils.isEmpty(searchZongHeList)) {
            searchZongHeList.clear();
        }
        if (!MiscUtils.isEmpty(searchSaleNumList)) {
            searchSaleNumList.clear();
        }
        if (!MiscUtils.isEmpty(searchPriceList)) {
            searchPriceList.clear();
        }

        // The previous mode lets the price branch tell a real exit from search apart from the
        // repeated switchSearch(false) calls the text watcher makes while the field stays empty.
        boolean wasSearch = this.isShowSearch;
        this.isShowSearch = isSearch;

        if (isShowSearch) {
            // 是搜索
            searchZongHePage = 1;
            searchSaleNumPage = 1;
            searchPricePage = 1;
            // All counters were just set to 1, so requestPage is 1 whichever type is selected.
            int requestPage = 1;

            switch (type) {
                case TYPE_ZONGHE:
                    requestPage = searchZongHePage;
                    break;
                case TYPE_SALE_NUM:
                    requestPage = searchSaleNumPage;
                    break;
                case TYPE_PRICE:
                    requestPage = searchPricePage;
                    break;
            }

            // 搜索
            mPresenter.getSearchProductList(requestPage, type, score, dictionid, searchInput);
        } else {
            // 切换成原来的数据
            switch (type) {
                case TYPE_ZONGHE:
                    // Leaving search shows the cached plain list for the current type; sales and
                    // price are requested again when needed. The search caches were already emptied above.
                    recommendListAdapter.updateData(zongHeList);

                    break;
                case TYPE_SALE_NUM:
                    // A new empty list is set before switchView so that the later response finds
                    // it empty and replaces the adapter contents with page 1.
                    if (MiscUtils.isEmpty(saleNumList)) {
                        saleNumList = new ArrayList<>();
                        switchView();
                    }
                    // The adapter shows this cache at once; when a refetch was started it stays
                    // empty until the response arrives.
                    recommendListAdapter.updateData(saleNumList);

                    break;
                case TYPE_PRICE:
                    // A fresh price cache and a refetch use the current score, which may have
                    // changed while search was active.
                    if (wasSearch) {
                        priceList = new ArrayList<>();
                        switchView();
                    }
                    recommendListAdapter.updateData(priceList);

                    break;
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Advances the counter for the active type and mode before requesting. For example,
     * saleNumPage goes from 2 to 3 and page 3 is requested. isLoadingMore marks the request, so
     * showError rolls back only load-more failures.
     */
    @Override
    public void onLoadMore() {
        // 上拉加载更多
        int pageSize = 1;
        isLoadingMore = true;

        if (isShowSearch) {
            switch (type) {
                case TYPE_ZONGHE:
                    // Pre-increment leaves the counter equal to the page being requested.
                    pageSize = ++searchZongHePage;

                    break;
                case TYPE_SALE_NUM:
                    pageSize = ++searchSaleNumPage;

                    break;
                case TYPE_PRICE:
                    pageSize = ++searchPricePage;

                    break;
            }

            // 搜索
            mPresenter.getSearchProductList(pageSize, type, score, dictionid, searchInput);
        } else {
            // 热门产品列表
            switch (type) {
                case TYPE_ZONGHE:
                    pageSize = ++zongHePage;

                    break;
                case TYPE_SALE_NUM:
                    pageSize = ++saleNumPage;

                    break;
                case TYPE_PRICE:
                    pageSize = ++pricePage;

                    break;
            }

            // Without a category the 综合 tab sends zongHePage, which equals pageSize.
            if (dictionid != -1 || type != TYPE_ZONGHE) {
                mPresenter.getHotProductListNew(pageSize, type, score, dictionid);
            } else {
                // This call pages by rows items per page.
                mPresenter.getHotProductList(zongHePage, rows);
            }
        }
    }

    /**
     * position indexes the adapter's current data list, which is whichever cache is on screen.
     */
    @Override
    public void doItemClickListner(View view, int position) {
        // 产品详情
        Intent intent = new Intent(HotProductActivity.this, ProductDetailActivity.class);
        intent.putExtra("ProductDetailID",
                recommendListAdapter.getDataList().get(position).getProductid());
        startActivity(intent);

    }

    /**
     * Retries the current page without advancing any counter, using the same choice between the
     * two plain-list calls as onLoadMore.
     */
    @Override
    public void doEmptyViewClickListner(View view) {
        int pageSize = 1;

        if (isShowSearch) {
            switch (type) {
                case TYPE_ZONGHE:
                    pageSize = searchZongHePage;

                    break;
                case TYPE_SALE_NUM:
                    pageSize = searchSaleNumPage;

                    break;
                case TYPE_PRICE:
                    pageSize = searchPricePage;

                    break;
            }

            // 搜索
            mPresenter.getSearchProductList(pageSize, type, score, dictionid, searchInput);
        } else {
            // 热门产品列表
            switch (type) {
                case TYPE_ZONGHE:
                    pageSize = zongHePage;

                    break;
                case TYPE_SALE_NUM:
                    pageSize = saleNumPage;

                    break;
                case TYPE_PRICE:
                    pageSize = pricePage;

                    break;
            }

            if (dictionid != -1 || type != TYPE_ZONGHE) {
                mPresenter.getHotProductListNew(pageSize, type, score, dictionid);
            } else {
                mPresenter.getHotProductList(zongHePage, rows);
            }
        }
    }

    /**
     * Only a result code of 1 adds items, but the loading state always ends. A non-empty cache
     * means a later page, so items are appended to the cache and the adapter. An empty or null
     * cache means page 1 after a reset, so the adapter is replaced with the new items.
     */
    @Override
    public void setProductList(ProductListBean productListBean) {
        if (productListBean.getResult() == 1) {

            List<ProductListBean.DataBean> dataBeanList = productListBean.getData();

            // The response is filed under the type selected when it arrives.
            switch (type) {
                case TYPE_ZONGHE:

                    if (!MiscUtils.isEmpty(zongHeList)) {
                        zongHeList.addAll(dataBeanList);
                        recommendListAdapter.addMoreData(dataBeanList);
                    } else {

                        if (zongHeList == null) {
                            zongHeList = new ArrayList<>();
                        }

                        zongHeList.addAll(dataBeanList);
                        recommendListAdapter.updateData(dataBeanList);
                    }

                    break;
                case TYPE_SALE_NUM:

                    if (!MiscUtils.isEmpty(saleNumList)) {
                        saleNumList.addAll(dataBeanList);
                        recommendListAdapter.addMoreData(dataBeanList);
                    } else {

                        // saleNumList starts null, so the first sales response creates it.
                        if (saleNumList == null) {
                            saleNumList = new ArrayList<>();
                        }

                        saleNumList.addAll(dataBeanList);
                        recommendListAdapter.updateData(dataBeanList);
                    }

                    break;
                case TYPE_PRICE:

                    if (!MiscUtils.isEmpty(priceList)) {
                        priceList.addAll(dataBeanList);
                        recommendListAdapter.addMoreData(dataBeanList);
                    } else {

                        if (priceList == null) {
                            priceList = new ArrayList<>();
                        }

                        priceList.addAll(dataBeanList);
                        recommendListAdapter.updateData(dataBeanList);
                    }

                    break;
            }
        }

        stopRefreshLoadmore();
    }

    /**
     * Uses the same append-or-replace rule as setProductList, on the search caches, and does not
     * read getResult before merging.
     */
    @Override
    public void setSearchProductList(ProductListBean productListBean) {
        List<ProductListBean.DataBean> dataBeanList = productListBean.getData();

        switch (type) {
            case TYPE_ZONGHE:

                if (!MiscUtils.isEmpty(searchZongHeList)) {
                    searchZongHeList.addAll(dataBeanList);
                    recommendListAdapter.addMoreData(dataBeanList);
                } else {

                    // Search caches start null and are created by the first matching response.
                    if (searchZongHeList == null) {
                        searchZongHeList = new ArrayList<>();
                    }

                    searchZongHeList.addAll(dataBeanList);
                    recommendListAdapter.updateData(dataBeanList);
                }

                break;
            case TYPE_SALE_NUM:

                if (!MiscUtils.isEmpty(searchSaleNumList)) {
                    searchSaleNumList.addAll(dataBeanList);
                    recommendListAdapter.addMoreData(dataBeanList);
                } else {

                    if (searchSaleNumList == null) {
                        searchSaleNumList = new ArrayList<>();
                    }

                    searchSaleNumList.addAll(dataBeanList);
                    recommendListAdapter.updateData(dataBeanList);
                }

                break;
            case TYPE_PRICE:

                if (!MiscUtils.isEmpty(searchPriceList)) {
                    searchPriceList.addAll(dataBeanList);
                    recommendListAdapter.addMoreData(dataBeanList);
                } else {

                    if (searchPriceList == null) {
                        searchPriceList = new ArrayList<>();
                    }

                    searchPriceList.addAll(dataBeanList);
                    recommendListAdapter.updateData(dataBeanList);
                }

                break;
        }

        stopRefreshLoadmore();
    }

    /**
     * Clearing isLoadingMore here keeps a later error from being treated as a failed load-more.
     */
    private void stopRefreshLoadmore() {
        isLoadingMore = false;
        mHotProductRecyclerview.stopRefreshAndLoadMore();
    }

    /**
     * Steps back the counter that onLoadMore advanced for the active type and mode, never below 1;
     * for example, searchPricePage 1 stays 1.
     */
    private void undoLoadMorePage() {
        switch (type) {
            case TYPE_ZONGHE:
                if (isShowSearch) {
                    searchZongHePage = Math.max(1, searchZongHePage - 1);
                } else {
                    zongHePage = Math.max(1, zongHePage - 1);
                }
                break;
            case TYPE_SALE_NUM:
                if (isShowSearch) {
                    searchSaleNumPage = Math.max(1, searchSaleNumPage - 1);
                } else {
                    saleNumPage = Math.max(1, saleNumPage - 1);
                }
                break;
            case TYPE_PRICE:
                if (isShowSearch) {
                    searchPricePage = Math.max(1, searchPricePage - 1);
                } else {
                    pricePage = Math.max(1, pricePage - 1);
                }
                break;
        }
    }

    /**
     * Every non-empty cache is emptied and dropped before the base class tears down; empty ones
     * are left as they are.
     */
    @Override
    protected void onDestroy() {
        // 综合
        if (!MiscUtils.isEmpty(zongHeList)) {
            zongHeList.clear();
            zongHeList = null;
        }
        // 销量
        if (!MiscUtils.isEmpty(saleNumList)) {
            saleNumList.clear();
            saleNumList = null;
        }
        // 价格
        if (!MiscUtils.isEmpty(priceList)) {
            priceList.clear();
            priceList = null;
        }

        // 搜索综合的结果
        if (!MiscUtils.isEmpty(searchZongHeList)) {
            searchZongHeList.clear();
            searchZongHeList = null;
        }
        // 搜索销量的结果
        if (!MiscUtils.isEmpty(searchSaleNumList)) {
            searchSaleNumList.clear();
            searchSaleNumList = null;
        }
        // 搜索价格的结果
        if (!MiscUtils.isEmpty(searchPriceList)) {
            searchPriceList.clear();
            searchPriceList = null;
        }

        super.onDestroy();
    }
}
