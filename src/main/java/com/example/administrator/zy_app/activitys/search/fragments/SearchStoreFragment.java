/*
 * Shows a paged list of stores for one category or subarea. initParams asks the presenter for page
 * 1, and the presenter answers through setProductStoreList. That callback stores the current and
 * total page from the response, then either replaces the adapter's rows or appends to them.
 * onLoadMore asks for currentPage + 1 until the two page numbers are equal, and then turns
 * load-more off. The isLoadMore flag is set before a next-page request and cleared when a response
 * or an error arrives; it tells the callback whether to append and whether to close the loading
 * footer.
 */
package com.example.administrator.zy_app.activitys.search.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.administrator.zy_app.activitys.market.bean.ProductStoreListBean;
import com.example.administrator.zy_app.activitys.market.shopstore.ShopStoreActivity;
import com.example.administrator.zy_app.activitys.search.GoodsContract;
import com.example.administrator.zy_app.activitys.search.GoodsPresenterImpl;
import com.example.administrator.zy_app.activitys.search.adapter.SearchStoresAdapter;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.MiscUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchStoreFragment extends BaseFragment<GoodsPresenterImpl> implements GoodsContract.View,BaseRecyclerViewAdapter.OnEmptyViewClickListner,BaseRecyclerViewAdapter.OnItemClickListner ,XRecyclerView.LoadingListener{

    @BindView(R.id.search_result_store_recyclerview)
    ComRecyclerView search_result_store_recyclerview;


    /**
     * isLoadMore is true only while a next-page request is pending. setProductStoreList reads it
     * to choose append or replace, and it is reset there or in showError.
     */
    private boolean isLoadMore,isEmpty;//是否加载更多
    /**
     * Both page values are copied from the latest response, and onLoadMore compares them to decide
     * whether another page exists.
     */
    private int currentPage;
    private int totalPage;
    private List<ProductStoreListBean.DataBean> resultStoreBeans;
    private SearchStoresAdapter searchStoresAdapter;
    private int itemId;//判断商品来自哪个分类
    private int subarea;
    @Override
    protected void initParams() {
        // The fragment must be created with an arguments bundle, because getInt is called on it
        // directly. Either key left out reads as -1.
        Bundle arguments = getArguments();
        itemId = arguments.getInt("PRO_CHILD_ITEM", -1);
        subarea = arguments.getInt("SUBAREA", -1);
        HashMap<String, Object> params = new HashMap<>();
        // A positive subarea wins: only subarea is sent. Otherwise itemid is sent, even when it is
        // -1. For example, SUBAREA=3 with PRO_CHILD_ITEM=12 sends subarea=3 alone.
        if (subarea>0){
            params.put("subarea",subarea);
        }else {
            params.put("itemid",itemId);
        }
        // Page 1 is put as the String "1", while onLoadMore puts an int; the map holds plain
        // Objects.
        params.put("page","1");
        mPresenter.getProductStoreList(params);

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_search_result_store;
    }

    @Override
    protected void initViews() {
        //for recyclerview
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        search_result_store_recyclerview.setLayoutManager(layoutManager);
        // Pull-to-refresh is off, which matches the empty onRefresh, so only the load-more footer
        // calls back into this fragment.
        search_result_store_recyclerview.setPullRefreshEnabled(false);
        search_result_store_recyclerview.setLoadingMoreEnabled(true);
        search_result_store_recyclerview.setLoadingListener(this);

        DividerItemDecoration divider = new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext,R.drawable.recyclerview_custom_divider));
        search_result_store_recyclerview.addItemDecoration(divider);
        //设置适配器
        searchStoresAdapter = new SearchStoresAdapter(mContext,this);
        search_result_store_recyclerview.setAdapter(searchStoresAdapter);
        // The field starts as an empty list handed to the adapter. setProductStoreList later
        // points it at adapter.getDataList(), so positions in doItemClickListner line up with the
        // rows shown.
        resultStoreBeans = new ArrayList<>();
        searchStoresAdapter.updateData(resultStoreBeans);
        searchStoresAdapter.setOnEmptyViewClickListner(this);

    }

    @Override
    protected void createPresenter() {
        mPresenter = new GoodsPresenterImpl(mContext);
    }

    @Override
    public void doItemClickListner(View view, int position) {
        // Only a store whose product-detail list is non-empty opens ShopStoreActivity, which
        // receives the seller id as STOREID.
        if (!MiscUtils.isEmpty(resultStoreBeans.get(position).getProductdatail())){
            Intent intent = new Intent(mContext, ShopStoreActivity.class);
            intent.putExtra("STOREID",resultStoreBeans.get(position).getSellerid());
            startActivity(intent);
        }
    }


    @Override
    public void onRefresh() {
        //刷新


    }

    @Override
    public void onLoadMore() {
        //加载更多
        isLoadMore = true;
        HashMap<String, Object> params = new HashMap<>();
        if (subarea>0){
            params.put("subarea",subarea);
        }else {
            params.put("itemid",itemId);
        }
        // With currentPage 1 and totalPage 3, page 2 is requested. With 2 and 2, nothing is sent
        // and load-more is switched off. Before any response arrives, both values are 0, so this
        // branch is also taken.
        if (getCurrentPage()==getTotalPage()){
            System.out.println("当前没有更多数据加载..");
            isEmpty = false;
            isLoadMore = false;
            search_result_store_recyclerview.setLoadingMoreEnabled(false);
        }else {
            int currentPage = getCurrentPage()+1;
            System.out.println("获取第"+currentPage+"页数据");
            params.put("page",currentPage);
            mPresenter.getProductStoreList(params);
        }
    }

    @Override
    public void showError(BaseResponseBean resultBean) {
        // A failed next-page request must close the footer and clear the flag; otherwise the next
        // response would be appended as if it were more data.
        if (isLoadMore){
            search_result_store_recyclerview.loadMoreComplete();
            isLoadMore = false;
        }
        handleError(resultBean);
    }

    @Override
    public void setProductList(ProductListBean productListBean) {

    }

    @Override
    public void setProductStoreList(ProductStoreListBean productStoreListBean) {
        // The page numbers are stored before the result code is checked, so they are updated even
        // when the result is not 1.
        int result = productStoreListBean.getResult();
        setCurrentPage(productStoreListBean.getCurrentPage());
        setTotalPage(productStoreListBean.getTotalPage());
        System.out.println("当前页码："+getCurrentPage());
        System.out.println("总页数:"+getTotalPage());

        if (result==1){
            List<ProductStoreListBean.DataBean> data = productStoreListBean.getData();
            //填充店铺列表
            if (data!=null&&data.size()>0){
                // On load-more the new page goes straight into the adapter. Otherwise the field's
                // contents are replaced and the adapter is given the whole list again.
                if (isLoadMore){
                    //加载更多
                    //填充最新数据
                    searchStoresAdapter.addMoreData(data);
                }else {
                    if (resultStoreBeans==null){
                        resultStoreBeans = new ArrayList<ProductStoreListBean.DataBean>();
                        resultStoreBeans.clear();
                    }else {
                        resultStoreBeans.clear();
                        resultStoreBeans.addAll(productStoreListBean.getData());
                    }
                    searchStoresAdapter.updateData(resultStoreBeans);
                }
            }

            // After any result of 1, the field is pointed at the adapter's own list, so appended
            // rows and click lookups use the same entries.
            resultStoreBeans = searchStoresAdapter.getDataList();
        }
        // The footer is closed only for a load-more response. Both flags are then cleared for
        // whatever request comes next.
        if (isLoadMore){
            search_result_store_recyclerview.loadMoreComplete();
        }
        isEmpty = false;
        isLoadMore = false;
    }

    @Override
    public void doEmptyViewClickListner(View emptyView) {
        // A retry from the empty view sends no page key. isLoadMore stays false, so the response
        // replaces the list instead of appending to it.
        isEmpty = true;
        HashMap<String, Object> params = new HashMap<>();
        if (subarea>0){
            params.put("subarea",subarea);
        }else {
            params.put("itemid",itemId);
        }
        mPresenter.getProductStoreList(params);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

}
