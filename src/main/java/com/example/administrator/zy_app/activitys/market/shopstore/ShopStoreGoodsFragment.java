/*
 * Lists one store's products in a RecyclerView grid that loads more rows on scroll. initParams
 * reads the store id from the fragment arguments and requests page 1 with 20 rows.
 * setStoreProductList either replaces the list or, after a load-more, appends to the adapter. It
 * then re-reads the adapter's list, so storeProductList and the adapter share one list. isLoadMore
 * marks a pending scroll load; the result callback and the error callback both clear it and close
 * the load-more footer.
 */
package com.example.administrator.zy_app.activitys.market.shopstore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import butterknife.BindView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.administrator.zy_app.activitys.market.adapter.ShopStoreGridViewAdapter;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.GridDivider;
import com.example.appframework.util.TextSizeUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopStoreGoodsFragment extends BaseFragment<ShopStoreGoodsPresenterImpl> implements ShopStoreGoodsContract.View, BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner, XRecyclerView.LoadingListener {
    @BindView(R.id.fragment_shop_store_recyclerview)
    ComRecyclerView recyclerView;

    private GridLayoutManager layoutManager;
    private boolean isEmpty;
    private boolean isLoadMore;
    /**
     * Page number sent with each request; it starts at 1.
     */
    private int page;
    private int rows;
    private String shopProductClassifi;
    private ShopStoreGridViewAdapter adapter;
    /**
     * Replaced after every result by the list the adapter returns from getDataList.
     */
    private List<ProductListBean.DataBean> storeProductList;
    private int storeid;

    @Override
    protected void initViews() {
        layoutManager = new GridLayoutManager(mContext, 1);//初始化状态为1列
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh is off, so scroll-driven requests come only from onLoadMore.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);

        //Recyclerview item 之间距离
        GridDivider gridDivider = new GridDivider(2, TextSizeUtils.dip2px(mContext, 10), true);
        recyclerView.addItemDecoration(gridDivider);

        storeProductList = new ArrayList<>();
        adapter = new ShopStoreGridViewAdapter(mContext, this);
        recyclerView.setAdapter(adapter);
        // The adapter gets the empty list before any data arrives.
        adapter.updateData(storeProductList);
        adapter.setOnEmptyViewClickListner(this);
    }

    @Override
    protected void initParams() {
        Bundle bundle = getArguments();
        // Without arguments no request is sent, and page and rows stay 0.
        if (bundle != null) {
            shopProductClassifi = bundle.getString("SHOPSTORE");
            storeid = bundle.getInt("STOREID");
            page = 1;
            rows = 20;
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", page);
            params.put("rows", rows);
            params.put("sellerid", storeid);
            mPresenter.getStoreProductList(params);
        }
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ShopStoreGoodsPresenterImpl(mContext);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_shop_store_layout;
    }

    @Override
    public void doItemClickListner(View view, int position) {
        Intent intent = new Intent(mContext, ProductDetailActivity.class);
        // Position indexes storeProductList, which after each result is the adapter's own list, so
        // positions match adapter rows.
        intent.putExtra("ProductDetailID", storeProductList.get(position).getProductid());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {

    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // Marks the request so its result is appended rather than replacing the list.
        isLoadMore = true;
        page = storeProductList.size() + 1;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", rows);
        params.put("sellerid", storeid);
        mPresenter.getStoreProductList(params);
    }

    @Override
    public void setStoreProductList(ProductListBean data) {
        if (data.getResult() == 1) {
            List<ProductListBean.DataBean> response = data.getData();
            // A null or empty page leaves the list unchanged but still reaches the shared cleanup
            // below.
            if (response != null && response.size() > 0) {
                // The grid starts with one column and switches to two once a non-empty page
                // arrives.
                layoutManager.setSpanCount(2);
                if (isLoadMore) {//上拉加载
                    adapter.addMoreData(response);
                } else {//重新加载
                    if (storeProductList == null) {
                        storeProductList = new ArrayList<>();
                        storeProductList.clear();
                    } else {
                        storeProductList.clear();
                        storeProductList.addAll(response);
                    }
                    page = storeProductList.size() + 1;
                    adapter.updateData(storeProductList);
                }
            }
        } else {
            ToastUtils.showError(mContext, data.getMsg());
        }
        // Re-read so this field is the adapter's list, including rows that addMoreData appended.
        storeProductList = adapter.getDataList();
        isEmpty = false;
        // The load-more footer is completed after every load-more response.
        if (isLoadMore) {
            recyclerView.loadMoreComplete();
        }
        // Reset so the next result, such as an empty-view retry, replaces the list instead of
        // appending.
        isLoadMore = false;
    }

    @Override
    public void doEmptyViewClickListner(View view) {
        // Retries with the current page and row count.
        isEmpty = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", rows);
        params.put("sellerid", storeid);
        mPresenter.getStoreProductList(params);
    }

    @Override
    public void showError(BaseResponseBean data) {
        // Errors also close the load-more footer, so it does not stay in its loading state.
        if (isLoadMore) {
            recyclerView.loadMoreComplete();
        }
        isLoadMore = false;
    }
}
