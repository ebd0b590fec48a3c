/*
 * Shows a paged, vertical list of products requested through GoodsPresenterImpl, filtered only by
 * a subarea or a child item ID from the fragment arguments. initParams sends the first request,
 * and onLoadMore and the empty-view retry repeat the filter with a new or current page.
 * setProductList and showError handle the replies. The isLoadMore flag, set before a load-more
 * request and cleared by both handlers, decides whether items are appended or replace the list.
 */
package com.example.administrator.zy_app.activitys.market.fragments.others;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.adapter.RecommendListAdapter;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.administrator.zy_app.activitys.market.bean.ProductStoreListBean;
import com.example.administrator.zy_app.activitys.search.GoodsContract;
import com.example.administrator.zy_app.activitys.search.GoodsPresenterImpl;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分类 - 按综合
 */
public class ZongheGoodsFragment extends BaseFragment<GoodsPresenterImpl> implements GoodsContract.View,
        BaseRecyclerViewAdapter.OnEmptyViewClickListner,
        BaseRecyclerViewAdapter.OnItemClickListner,
        XRecyclerView.LoadingListener {

    /**
     * Filled by ZongheGoodsFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.search_result_goods_recyclerview)
    ComRecyclerView search_result_goods_recyclerview;

    private RecommendListAdapter searchGoodsAdapter;
    /**
     * Points at the adapter's data list after each reply, so doItemClickListner indexes the rows
     * actually shown.
     */
    private List<ProductListBean.DataBean> resultGoodBeans;

    /**
     * Page number for requests: 1 at start, then recomputed from the loaded item count on each
     * load-more.
     */
    private int page;
    private int rows;
    private boolean isEmpty;
    /**
     * True only while a load-more request awaits its reply.
     */
    private boolean isLoadMore;
    private int itemId;
    /**
     * Defaults to -1; values above 0 make requests use subarea instead of itemid.
     */
    private int subarea;//子区域index
    private String ss;

    @Override
    protected int getLayout() {
        return R.layout.fragment_search_result_goods;
    }

    /**
     * Sets up a vertical list with pull-to-refresh off and load-more on, a custom divider, and an
     * adapter that starts empty and reports row and empty-view clicks back here.
     */
    @Override
    protected void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        search_result_goods_recyclerview.setLayoutManager(layoutManager);
        search_result_goods_recyclerview.setPullRefreshEnabled(false);
        search_result_goods_recyclerview.setLoadingMoreEnabled(true);
        search_result_goods_recyclerview.setLoadingListener(this);

        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        //定义分割线属性
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_divider);
        divider.setDrawable(drawable);
        search_result_goods_recyclerview.addItemDecoration(divider);

        resultGoodBeans = new ArrayList<>();
        searchGoodsAdapter = new RecommendListAdapter(mContext, this);
        search_result_goods_recyclerview.setAdapter(searchGoodsAdapter);
        searchGoodsAdapter.updateData(resultGoodBeans);
        searchGoodsAdapter.setOnEmptyViewClickListner(this);
    }

    @Override
    protected void initParams() {
        // getArguments must not be null; only PRO_CHILD_ITEM and SUBAREA are read, each defaulting
        // to -1.
        Bundle args = getArguments();

        itemId = args.getInt("PRO_CHILD_ITEM", -1);//子条目ID
        subarea = args.getInt("SUBAREA", -1);

        page = 1;
        rows = 10;

        Log.e("OkHttp: <-- 200 OK", String.valueOf(itemId));
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", rows);
        // For example, SUBAREA 2 sends subarea=2, while SUBAREA absent or 0 sends itemid, which is
        // -1 if PRO_CHILD_ITEM was absent too.
        if (subarea > 0)
            params.put("subarea", subarea);
        else
            params.put("itemid", itemId);

        mPresenter.getProductProductList(params);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new GoodsPresenterImpl(mContext);
    }

    /**
     * Store list replies are ignored here.
     */
    @Override
    public void setProductStoreList(ProductStoreListBean productStoreListBean) {

    }

    /**
     * Ends the footer only when a load-more failed, then clears isLoadMore so the next reply
     * replaces the list.
     */
    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        if (isLoadMore) {
            search_result_goods_recyclerview.loadMoreComplete();
        }
        isLoadMore = false;
    }

    /**
     * Opens ProductDetailActivity with the tapped row's product ID under the extra key
     * ProductDetailID.
     */
    @Override
    public void doItemClickListner(View view, int position) {
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        intent.putExtra("ProductDetailID", resultGoodBeans.get(position).getProductid());
        startActivity(intent);
    }

    /**
     * Left empty; pull-to-refresh is disabled in initViews.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // The page comes from the item count. With 10 items loaded, the next request asks for page
        // 11.
        page = resultGoodBeans.size() + 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", rows);
        if (subarea > 0)
            params.put("subarea", subarea);
        else
            params.put("itemid", itemId);

        mPresenter.getProductProductList(params);
    }

    /**
     * No result code is checked: any reply with items is appended on a load-more and otherwise
     * replaces the list through updateData.
     */
    @Override
    public void setProductList(ProductListBean productListBean) {
        List<ProductListBean.DataBean> data = productListBean.getData();
        if (data != null && data.size() > 0) {
            if (data != null && data.size() > 0) {
                if (isLoadMore) {
                    search_result_goods_recyclerview.loadMoreComplete();
                    searchGoodsAdapter.addMoreData(data);
                } else {
                    if (resultGoodBeans == null) {
                        resultGoodBeans = new ArrayList<>();
                        resultGoodBeans.clear();
                    } else {
                        resultGoodBeans.clear();
                        resultGoodBeans.addAll(data);
                    }
                    searchGoodsAdapter.updateData(resultGoodBeans);
                }
            }
        } else {
            // A null or empty reply ends the footer's loading state whether or not the request was
            // a load-more.
            search_result_goods_recyclerview.loadMoreComplete();
        }
        // Runs after every reply so click positions follow the adapter's rows.
        resultGoodBeans = searchGoodsAdapter.getDataList();
        isEmpty = false;
        isLoadMore = false;

    }

    /**
     * Retries with the current page and the same filter; isLoadMore is left unchanged.
     */
    @Override
    public void doEmptyViewClickListner(View view) {
        isEmpty = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", rows);
        if (subarea > 0)
            params.put("subarea", subarea);
        else
            params.put("itemid", itemId);

        mPresenter.getProductProductList(params);
    }

}
