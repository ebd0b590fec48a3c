/*
 * Shows a paged product list sortable three ways, narrowed by a search query, and drawn as a
 * vertical list or a two-column staggered grid. Each sort mode has its own cached list and page
 * counter, with a parallel set for search results; type, score, isShowSearch and searchInput pick
 * which set a request and its answer use. Tab taps, the keyboard search key, text edits and
 * load-more scrolls call the presenter, which answers through setProductList, setSearchProductList
 * or showError. Answers go to the mode current on arrival: an emptied cache makes the answer
 * replace the adapter data, a filled one makes it append.
 */
package com.example.administrator.zy_app.activitys.home.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import butterknife.Optional;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.RedPacketContract;
import com.example.administrator.zy_app.activitys.home.RedPacketPresenterImpl;
import com.example.administrator.zy_app.activitys.home.adapter.RecommendGridAdapter;
import com.example.administrator.zy_app.activitys.home.adapter.RecommendListAdapter;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.LogUtils;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.PicassoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the recycler's listener for empty-view taps, item taps and
 * load-more; pull-to-refresh is switched off in initViews, so onRefresh is left empty.
 */
public class RedPacketActivity extends BaseActivity<RedPacketPresenterImpl> implements RedPacketContract.View,
        BaseRecyclerViewAdapter.OnEmptyViewClickListner,
        BaseRecyclerViewAdapter.OnItemClickListner,
        XRecyclerView.LoadingListener {

    @Nullable
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edit_query)
    EditText edit_query;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.recyclerView)
    ComRecyclerView recyclerView;
    @BindView(R.id.ll_switch_type)
    LinearLayout ll_switch_type;
    @BindView(R.id.tv_zonghe)
    TextView tv_zonghe;
    @BindView(R.id.tv_saleNum)
    TextView tv_saleNum;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_price)
    ImageView iv_price;

    /**
     * Both adapters serve the one recycler: getAdapter picks the one matching the current layout
     * manager, and switchLayoutManager moves the shown items between them.
     */
    private RecommendListAdapter mLinearAdapter;
    private RecommendGridAdapter mGridAdapter;

    /**
     * Price directions sent as score; score stays null for the other modes, and null also selects
     * the neutral price arrow.
     */
    private static final String SCORE_ASC = "asc";
    private static final String SCORE_DESC = "desc";

    /**
     * Sort-mode codes passed to the presenter as its type argument; each also selects which cached
     * list and page counter are used.
     */
    private static final int TYPE_ZONGHE = 0;
    private static final int TYPE_SALE_NUM = 2;
    private static final int TYPE_PRICE = 3;

    /**
     * Cached results per mode, the first three outside search and the last three in search. An
     * empty or null list tells the answer handlers that the next answer is a first page and must
     * replace the adapter data. Only zongHeList is created up front; the others are created on
     * their first answer.
     */
    private List<ProductListBean.DataBean> zongHeList;
    private List<ProductListBean.DataBean> saleNumList;
    private List<ProductListBean.DataBean> priceList;
    private List<ProductListBean.DataBean> searchZongHeList;
    private List<ProductListBean.DataBean> searchSaleNumList;
    private List<ProductListBean.DataBean> searchPriceList;

    /**
     * Current sort mode, read both when a request is sent and when its answer is filed.
     */
    private int type = TYPE_ZONGHE;
    /**
     * Null until the price tab is first tapped, then alternating desc, asc, desc and so on; reset
     * to null when the sales or zonghe tab takes over.
     */
    private String score = null;

    /**
     * One-based number of the last page asked for in each non-search mode; onLoadMore advances it
     * before asking, switchView puts the current one back to 1.
     */
    private int zongHePage = 1;
    private int saleNumPage = 1;
    private int pricePage = 1;

    /**
     * The same counters for search results; switchSearch(true) resets all three.
     */
    private int searchZongHePage = 1;
    private int searchSaleNumPage = 1;
    private int searchPricePage = 1;

    /**
     * Trimmed query text, refreshed on every edit and on the search key.
     */
    private String searchInput;
    /**
     * True while search results are shown; selects the search or non-search caches, counters and
     * presenter calls.
     */
    private boolean isShowSearch;
    /**
     * Set when the sort mode is changed while searching, so leaving search loads the non-search
     * list again.
     */
    private boolean sortChangedInSearch;

    /**
     * Page size passed only to getHotProductList; the other presenter calls here take no size.
     */
    private int rows = 10;

    /**
     * Category id from the launch intent, -1 when absent. With -1 the zonghe mode pages through
     * getHotProductList; otherwise every non-search page goes through getHotProductListNew with
     * this id.
     */
    private int dictionid;

    @Override
    protected void createPresenter() {
        mPresenter = new RedPacketPresenterImpl(this);
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        // Reports the error, then ends any load-more indicator so the list leaves its loading
        // state.
        handleError(baseResponseBean);
        stopRefreshLoadmore();
    }

    private void stopRefreshLoadmore() {
        recyclerView.stopRefreshAndLoadMore();
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        dictionid = intent.getIntExtra("dictionid", -1);
        // The title is replaced only when the extra is non-empty; otherwise the layout's own text
        // stays.
        if (!MiscUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        // Example: dictionid 7 runs switchView with TYPE_ZONGHE and a null score, giving
        // getHotProductListNew(1, 0, null, 7); with no dictionid the first page is
        // getHotProductList(1, 10).
        if (dictionid != -1) {
            switchView();
        } else {
            mPresenter.getHotProductList(zongHePage, rows);
        }
    }

    @Override
    protected void initViews() {
        // Created here so the zonghe cache exists before the first answer; setProductList also
        // creates it if it is null.
        zongHeList = new ArrayList<>();
        recyclerView.setLoadingMoreEnabled(true);
        // Only load-more is active; the recycler never asks for a refresh.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mLinearAdapter = new RecommendListAdapter(this, this);
        mGridAdapter = new RecommendGridAdapter(this, this);
        recyclerView.setAdapter(mLinearAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Both adapters send empty-view taps to doEmptyViewClickListner, whichever one is shown.
        mLinearAdapter.setOnEmptyViewClickListner(this);
        mGridAdapter.setOnEmptyViewClickListner(this);
        // tv_search toggles the list/grid layout; a search itself starts only from the keyboard's
        // search action below.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchLayoutManager();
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
                // Each edit stores the trimmed text. Clearing the field, or leaving only spaces,
                // leaves search mode at once, while non-empty text waits for the search key. Even
                // outside search, an emptied field shows the cached list of the current mode
                // again.
                searchInput = s.toString().trim();
                if (TextUtils.isEmpty(searchInput)) {
                    switchSearch(false);
                }
            }
        });
        edit_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handle = false;
                // Only the IME search action is consumed; a blank query is swallowed without
                // changing mode, and other actions go to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchInput = edit_query.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchInput)) {
                        switchSearch(true);
                    }
                    handle = true;
                }
                return handle;
            }
        });
    }

    /**
     * The data list is read from the outgoing adapter before the swap and handed to the incoming
     * one, so the same items stay on screen. Cached lists and page counters are untouched, so
     * load-more goes on from the same page.
     */
    private void switchLayoutManager() {
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LogUtils.logDebug("switchLayoutManager", "instanceof LinearLayoutManager");
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            List<ProductListBean.DataBean> dataList = mLinearAdapter.getDataList();
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            recyclerView.setAdapter(mGridAdapter);
            mGridAdapter.updateData(dataList);
        } else {
            LogUtils.logDebug("switchLayoutManager", " ！ instanceof LinearLayoutManager");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            List<ProductListBean.DataBean> dataList = mGridAdapter.getDataList();
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(mLinearAdapter);
            mLinearAdapter.updateData(dataList);
        }
    }

    /**
     * This works because StaggeredGridLayoutManager does not extend LinearLayoutManager; a
     * GridLayoutManager, which does, would make this return the list adapter.
     */
    private BaseRecyclerViewAdapter getAdapter() {
        return recyclerView.getLayoutManager() instanceof LinearLayoutManager ?
                mLinearAdapter : mGridAdapter;
    }

    /**
     * Sales and zonghe reload only when the mode actually changes, and they reset score to null.
     * The price tab reloads on every tap and flips direction. Example: coming from sales, score is
     * null, so the first price tap sets desc, the second asc and the third desc again.
     */
    public void onSwitchTypeClick(View view) {
        switch (view.getId()) {
            case R.id.tv_saleNum:
                if (type != TYPE_SALE_NUM) {
                    this.type = TYPE_SALE_NUM;
                    this.score = null;
                    switchView();
                }
                break;
            case R.id.ll_price:
                this.type = TYPE_PRICE;
                if (TextUtils.isEmpty(score)) {
                    score = SCORE_DESC;
                } else {
                    if (SCORE_ASC.equalsIgnoreCase(score)) {
                        score = SCORE_DESC;
                    } else {
                        score = SCORE_ASC;
                    }
                }
                switchView();
                break;
            case R.id.tv_zonghe:
                if (type != TYPE_ZONGHE) {
                    this.type = TYPE_ZONGHE;
                    this.score = null;
                    switchView();
                }
                break;
        }

    }

    /**
     * 切换显示的View
     */
    private void switchView() {
        // Resets the counter and clears the cache of the new mode, in the search set or the
        // non-search set as isShowSearch says. The cleared cache makes the coming answer replace
        // the adapter data.
        switch (type) {
            case TYPE_ZONGHE:
                if (isShowSearch) {
                    searchZongHePage = 1;
                    if (!MiscUtils.isEmpty(searchZongHeList)) {
                        searchZongHeList.clear();
                    }
                } else {
                    zongHePage = 1;
                    if (!MiscUtils.isEmpty(zongHeList)) {
                        zongHeList.clear();
                    }
                }
                // The active tab is highlighted and the others dimmed; the price arrow goes back
                // to neutral because no price order applies.
                tv_zonghe.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_saleNum.setTextColor(getResources().getColor(R.color.choose_indicator_nor));
                tv_price.setTextColor(getResources().getColor(R.color.choose_indicator_nor));
                PicassoUtils.loadResImage(mContext, iv_price, R.drawable.zy_shouye_sousuo_changtai);
                break;
            case TYPE_SALE_NUM:
                if (isShowSearch) {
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
                if (isShowSearch) {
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

                // Arrow follows score: the neutral drawable when null, one drawable for asc and
                // another for desc.
                if (TextUtils.isEmpty(score)) {
                    PicassoUtils.loadResImage(mContext, iv_price, R.drawable.zy_shouye_sousuo_changtai);
                } else {
                    if (SCORE_ASC.equalsIgnoreCase(score)) {
                        PicassoUtils.loadResImage(mContext, iv_price, R.drawable.zy_shouye_sousuo_sheng);
                    } else {
                        PicassoUtils.loadResImage(mContext, iv_price, R.drawable.zy_shouye_sousuo_jiang);
                    }
                }
                break;
        }
        // Always asks for page 1, which matches the counter just reset, so a following load-more
        // asks for page 2. Outside search, this first page goes through getHotProductListNew even
        // when dictionid is -1.
        if (isShowSearch) {
            sortChangedInSearch = true;
            mPresenter.getSearchProductList(1, type, score, dictionid, searchInput);

        } else {
            mPresenter.getHotProductListNew(1, type, score, dictionid);
        }
    }

    /**
     * 展示搜索内容与非搜索部分
     *
     * @param showSearch
     */
    private void switchSearch(boolean showSearch) {
        // All three search caches are emptied both when entering and when leaving search, so a new
        // query never appends to an old query's results.
        if (!MiscUtils.isEmpty(searchZongHeList)) {
            searchZongHeList.clear();
        }
        if (!MiscUtils.isEmpty(searchSaleNumList)) {
            searchSaleNumList.clear();
        }
        if (!MiscUtils.isEmpty(searchPriceList)) {
            searchPriceList.clear();
        }
        isShowSearch = showSearch;
        if (isShowSearch) {
            searchZongHePage = 1;
            searchSaleNumPage = 1;
            searchPricePage = 1;
            // All counters were just reset to 1, so the request is always for page 1 of the
            // current mode.
            int page = 1;
            switch (type) {
                case TYPE_ZONGHE:
                    page = searchZongHePage;
                    break;
                case TYPE_SALE_NUM:
                    page = searchSaleNumPage;
                    break;
                case TYPE_PRICE:
                    page = searchPricePage;
                    break;
            }
            mPresenter.getSearchProductList(page, type, score, dictionid, searchInput);
        } else if (sortChangedInSearch) {
            // The sort mode changed during the search, so the non-search list is loaded again.
            sortChangedInSearch = false;
            switchView();
        } else {
            // Otherwise leaving search reloads nothing. It shows the cached non-search list for
            // the current mode.
            switch (type) {
                case TYPE_ZONGHE:
                    getAdapter().updateData(zongHeList);
                    break;
                case TYPE_SALE_NUM:
                    getAdapter().updateData(saleNumList);
                    break;
                case TYPE_PRICE:
                    getAdapter().updateData(priceList);
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * The counter of the current mode is advanced before the request, so it always holds the last
     * page asked for. Example: zonghe outside search after page 1 has loaded: zongHePage becomes 2
     * and page 2 is requested. A retry from the empty view then asks for that same number, not the
     * next one.
     */
    @Override
    public void onLoadMore() {
        if (isShowSearch) {
            int page = 1;
            switch (type) {
                case TYPE_ZONGHE:
                    searchZongHePage++;
                    page = searchZongHePage;
                    break;
                case TYPE_SALE_NUM:
                    searchSaleNumPage++;
                    page = searchSaleNumPage;
                    break;
                case TYPE_PRICE:
                    searchPricePage++;
                    page = searchPricePage;
                    break;
            }
            mPresenter.getSearchProductList(page, type, score, dictionid, searchInput);

        } else {
            int page = 1;
            switch (type) {
                case TYPE_ZONGHE:
                    zongHePage++;
                    page = zongHePage;
                    break;
                case TYPE_SALE_NUM:
                    saleNumPage++;
                    page = saleNumPage;
                    break;
                case TYPE_PRICE:
                    pricePage++;
                    page = pricePage;
                    break;
            }
            // Without a dictionid the 综合 mode asks the hot list, as its first page does; the other
            // modes ask their sorted list.
            if (dictionid != -1 || type != TYPE_ZONGHE) {
                mPresenter.getHotProductListNew(page, type, score, dictionid);
            } else {
                mPresenter.getHotProductList(page, rows);
            }
        }
    }

    @Override
    public void doItemClickListner(View view, int position) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // position indexes the data list of the adapter now shown, which after a layout switch is
        // the list that switchLayoutManager handed over.
        ProductListBean.DataBean dataBean = (ProductListBean.DataBean) getAdapter().getDataList().get(position);
        intent.putExtra("ProductDetailID", dataBean.getProductid());
        startActivity(intent);
    }

    /**
     * Retries without advancing: it sends the page number held for the current mode again and
     * picks the presenter call by the same rules as onLoadMore.
     */
    @Override
    public void doEmptyViewClickListner(View view) {
        if (isShowSearch) {
            int page = 1;
            switch (type) {
                case TYPE_ZONGHE:
                    page = searchZongHePage;
                    break;
                case TYPE_SALE_NUM:
                    page = searchSaleNumPage;
                    break;
                case TYPE_PRICE:
                    page = searchPricePage;
                    break;
            }
            mPresenter.getSearchProductList(page, type, score, dictionid, searchInput);

        } else {
            int page = 1;
            switch (type) {
                case TYPE_ZONGHE:
                    page = zongHePage;
                    break;
                case TYPE_SALE_NUM:
                    page = saleNumPage;
                    break;
                case TYPE_PRICE:
                    page = pricePage;
                    break;
            }
            if (dictionid != -1 || type != TYPE_ZONGHE) {
                mPresenter.getHotProductListNew(page, type, score, dictionid);
            } else {
                mPresenter.getHotProductList(page, rows);
            }
        }
    }

    @Override
    public void setProductList(ProductListBean productListBean) {
        // Any result code other than 1 drops the data, but the loading indicator is still stopped
        // below.
        if (productListBean.getResult() == 1) {
            List<ProductListBean.DataBean> data = productListBean.getData();
            switch (type) {
                case TYPE_ZONGHE:
                    // A non-empty cache means a later page, appended to both cache and adapter. An
                    // empty or null cache means a first page, which replaces the adapter data.
                    // Example: after switchView clears saleNumList, a 10-item page 1 replaces the
                    // list and page 2 then appends, giving 20.
                    if (!MiscUtils.isEmpty(zongHeList)) {
                        zongHeList.addAll(data);
                        getAdapter().addMoreData(data);
                    } else {
                        if (zongHeList == null) {
                            zongHeList = new ArrayList<>();
                        }
                        zongHeList.addAll(data);
                        getAdapter().updateData(data);
                    }
                    break;
                case TYPE_SALE_NUM:
                    if (!MiscUtils.isEmpty(saleNumList)) {
                        saleNumList.addAll(data);
                        getAdapter().addMoreData(data);
                    } else {
                        if (saleNumList == null) {
                            saleNumList = new ArrayList<>();
                        }
                        saleNumList.addAll(data);
                        getAdapter().updateData(data);
                    }
                    break;
                case TYPE_PRICE:
                    if (!MiscUtils.isEmpty(priceList)) {
                        priceList.addAll(data);
                        getAdapter().addMoreData(data);
                    } else {
                        if (priceList == null) {
                            priceList = new ArrayList<>();
                        }
                        priceList.addAll(data);
                        getAdapter().updateData(data);
                    }
                    break;
            }
        }
        stopRefreshLoadmore();
    }

    @Override
    public void setSearchProductList(ProductListBean productListBean) {
        // Uses the same append-or-replace rule as setProductList, applied to the search cache of
        // the current mode.
        List<ProductListBean.DataBean> data = productListBean.getData();
        switch (type) {
            case TYPE_ZONGHE:
                if (!MiscUtils.isEmpty(searchZongHeList)) {
                    searchZongHeList.addAll(data);
                    getAdapter().addMoreData(data);
                } else {
                    if (searchZongHeList == null) {
                        searchZongHeList = new ArrayList<>();
                    }
                    searchZongHeList.addAll(data);
                    getAdapter().updateData(data);
                }
                break;
            case TYPE_SALE_NUM:
                if (!MiscUtils.isEmpty(searchSaleNumList)) {
                    searchSaleNumList.addAll(data);
                    getAdapter().addMoreData(data);
                } else {
                    if (searchSaleNumList == null) {
                        searchSaleNumList = new ArrayList<>();
                    }
                    searchSaleNumList.addAll(data);
                    getAdapter().updateData(data);
                }
                break;
            case TYPE_PRICE:
                if (!MiscUtils.isEmpty(searchPriceList)) {
                    searchPriceList.addAll(data);
                    getAdapter().addMoreData(data);
                } else {
                    if (searchPriceList == null) {
                        searchPriceList = new ArrayList<>();
                    }
                    searchPriceList.addAll(data);
                    getAdapter().updateData(data);
                }
                break;
        }
        stopRefreshLoadmore();
    }

    @OnClick({R.id.iv_back})
    @Optional
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Empties and drops each cached list before the base teardown; lists that are already
        // empty are left as they are.
        if (!MiscUtils.isEmpty(zongHeList)) {
            zongHeList.clear();
            zongHeList = null;
        }
        if (!MiscUtils.isEmpty(saleNumList)) {
            saleNumList.clear();
            saleNumList = null;
        }
        if (!MiscUtils.isEmpty(priceList)) {
            priceList.clear();
            priceList = null;
        }
        if (!MiscUtils.isEmpty(searchZongHeList)) {
            searchZongHeList.clear();
            searchZongHeList = null;
        }
        if (!MiscUtils.isEmpty(searchSaleNumList)) {
            searchSaleNumList.clear();
            searchSaleNumList = null;
        }
        if (!MiscUtils.isEmpty(searchPriceList)) {
            searchPriceList.clear();
            searchPriceList = null;
        }
        super.onDestroy();
    }
}
