/*
 * Shows a load-more list of products for one product item passed in the fragment arguments.
 * initParams reads that item and the page size, initViews wires the recycler view, adapter and
 * listeners, and onLoadMore sends page, rows and item id to the presenter. The fragment takes
 * results in setProductList, which appends to or replaces the adapter's data, and errors in
 * showError; clicks open ProductDetailActivity with the tapped bean.
 */
package com.example.administrator.zy_app.activitys.search.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.ProductItemBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.administrator.zy_app.activitys.market.bean.ProductStoreListBean;
import com.example.administrator.zy_app.activitys.search.GoodsContract;
import com.example.administrator.zy_app.activitys.search.GoodsPresenterImpl;
import com.example.administrator.zy_app.activitys.search.adapter.SearchGoodsAdapter;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchGoodsFragment extends BaseFragment<GoodsPresenterImpl> implements
        GoodsContract.View, BaseRecyclerViewAdapter.OnEmptyViewClickListner,
        BaseRecyclerViewAdapter.OnItemClickListner,
        XRecyclerView.LoadingListener {
    @BindView(R.id.search_result_goods_recyclerview)
    ComRecyclerView search_result_goods_recyclerview;

    private List<ProductListBean.DataBean> resultGoodBeans;
    private SearchGoodsAdapter searchGoodsAdapter;
    /**
     * Set in onLoadMore and not cleared anywhere in this class, so after the first load-more every
     * non-empty response takes the append branch.
     */
    private boolean isLoadMore;
    /**
     * Becomes true once the empty view is tapped; an empty response then also calls
     * loadMoreComplete.
     */
    private boolean isEmpty;
    private String ss;

    @Override
    protected int getLayout() {
        return R.layout.fragment_search_result_goods;
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        search_result_goods_recyclerview.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is off and onRefresh is empty, so new data arrives only through
        // load-more.
        search_result_goods_recyclerview.setPullRefreshEnabled(false);
        search_result_goods_recyclerview.setLoadingMoreEnabled(true);
        search_result_goods_recyclerview.setLoadingListener(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_divider));
        search_result_goods_recyclerview.addItemDecoration(dividerItemDecoration);
        // The list starts empty, so the first onLoadMore asks for page 0 + 1 = 1.
        resultGoodBeans = new ArrayList<>();
        searchGoodsAdapter = new SearchGoodsAdapter(mContext, this);
        search_result_goods_recyclerview.setAdapter(searchGoodsAdapter);
        searchGoodsAdapter.updateData(resultGoodBeans);
        searchGoodsAdapter.setOnEmptyViewClickListner(this);
    }

    private String childItemTitle;
    private ProductItemBean.DataBean dataBean;

    @Override
    protected void initParams() {
        Bundle bundle = getArguments();
        childItemTitle = bundle.getString("PRO_CHILD_ITEM_TITLE");
        // The arguments must hold a ProductItemBean.DataBean under "PRO_CHILD_ITEM"; its item id
        // goes with each page request, and getItemid on a null value would throw here.
        dataBean = (ProductItemBean.DataBean) bundle.getSerializable("PRO_CHILD_ITEM");
        // onLoadMore recomputes page from the held count before each request, so this starting
        // value is overwritten there.
        page = 1;
        rows = 10;
        Log.e("OkHttp: <-- 200 OK", dataBean.getItemid() + dataBean.getItemName());
    }

    @Override
    protected void createPresenter() {
        mPresenter = new GoodsPresenterImpl(mContext);
    }

    @Override
    public void setProductList(ProductListBean bean) {
        List<ProductListBean.DataBean> dataBeanList = bean.getData();
        // An empty response while nothing is held fills the list with ten blank beans. They are
        // not handed to the adapter; load-more is only completed.
        if (dataBeanList == null || dataBeanList.size() < 1) {
            if (resultGoodBeans.size() < 1) {
                for (int i = 0; i < 10; i++) {
                    resultGoodBeans.add(new ProductListBean.DataBean());
                }
            }
            if (isLoadMore) {
                search_result_goods_recyclerview.loadMoreComplete();
            } else if (isEmpty) {
                search_result_goods_recyclerview.loadMoreComplete();
            }
        } else {
            if (isLoadMore) {
                search_result_goods_recyclerview.loadMoreComplete();
                searchGoodsAdapter.addMoreData(dataBeanList);
                // The adapter holds a copy, so the list follows it for the next page and clicks.
                resultGoodBeans = searchGoodsAdapter.getDataList();
            } else {
                Log.e("PRO", childItemTitle + "==" + dataBean.getItemName());
                if (resultGoodBeans == null) {
                    resultGoodBeans = new ArrayList<>();
                    resultGoodBeans.clear();
                } else {
                    resultGoodBeans.clear();
                    resultGoodBeans.addAll(bean.getData());
                }
                // After a replace, page is the held count plus one, e.g. 10 rows held gives 11.
                page = resultGoodBeans.size() + 1;
                searchGoodsAdapter.updateData(resultGoodBeans);
            }
        }
    }

    @Override
    public void setProductStoreList(ProductStoreListBean bean) {

    }

    private int page;
    private int rows;


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // page is derived from the held item count, e.g. 20 products held with rows 10 sends page
        // 21 and rows 10.
        page = resultGoodBeans.size() + 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", rows);
        params.put("itemid", dataBean.getItemid());
        mPresenter.getProductProductList(params);
    }

    @Override
    public void doItemClickListner(View view, int position) {
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        // The position indexes resultGoodBeans, which has to match the adapter's rows; the bean
        // goes whole under "ProductDetail", so it must be Serializable or Parcelable for putExtra
        // to accept it.
        intent.putExtra("ProductDetail",resultGoodBeans.get(position));
        startActivity(intent);
    }

    @Override
    public void doEmptyViewClickListner(View view) {
        isEmpty = true;
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        // An error only ends load-more; the held data and page stay as they were.
        search_result_goods_recyclerview.loadMoreComplete();
    }
}
