/*
 * Shows a vertically scrolling, pageable list of products whose screen title comes from a
 * separately fetched banner record, and opens the product detail screen when an item is tapped.
 * The adapter is built in createPresenter and shared with the presenter, which also hands it the
 * banner data; initViews uses that adapter, so it relies on createPresenter having already run.
 * initParams requests the banner and the first page of 10 rows. onLoadMore sets isLoadMore so that
 * setProductList appends rather than replaces, and stopRefreshLoadmore clears the flag after every
 * list response or error.
 */
package com.example.administrator.zy_app.activitys.mine.view;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.activitys.home.adapter.RecommendList2Adapter;
import com.example.administrator.zy_app.activitys.home.bean.BaoKuanImageBean;
import com.example.administrator.zy_app.activitys.home.bean.ProductListBean;
import com.example.administrator.zy_app.activitys.home.view.ProductDetailActivity;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HotProduct2Activity extends BaseActivity<HotProduct2PresenterImpl> implements HotProduct2Contract.View, BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner, XRecyclerView.LoadingListener {

    @BindView(R.id.hot_product_back)
    ImageView mHotProductBack;
    @BindView(R.id.hot_product_title)
    TextView mHotProductTitle;

    @BindView(R.id.hot_product_recyclerview)
    ComRecyclerView mHotProductRecyclerview;

    /**
     * True only while a load-more request is pending; it tells setProductList to append instead of
     * replacing the list.
     */
    private boolean isLoadMore;
    /**
     * Page number sent with the next list request; it starts at 1 and onLoadMore recomputes it.
     */
    private int page;
    private  int rows;
    /**
     * After each successful response this refers to the adapter's own data list, so its size
     * counts every item loaded so far.
     */
    private List<ProductListBean.DataBean> hotProductList;//爆款信息数据
    private RecommendList2Adapter recommendListAdapter;
    //从服务端获取到的banner图对象
    private BaoKuanImageBean.DataBean dataBean;
    @Override
    protected void initParams() {
        mPresenter.getImageLog();//获取图片日志
        System.out.println("获取活动专区数据...");
        page=1;rows=10;
        mPresenter.getHotProductList(page,rows);/** 获取活动专区数据*/
    }

    @Override
    protected void initViews() {
        hotProductList = new ArrayList<>();
        mHotProductRecyclerview.setLoadingMoreEnabled(true);//开启上拉加载更多
        mHotProductRecyclerview.setPullRefreshEnabled(false);//不开启下拉刷新
        mHotProductRecyclerview.setLoadingListener(this);


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);//设置布局管理器为纵向
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mHotProductRecyclerview.setLayoutManager(mLayoutManager);


        //水平分割线

        DividerItemDecoration divider = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.recyclerview_custom_divider));
        mHotProductRecyclerview.addItemDecoration(divider);

        // The adapter starts with the empty list so the view has data to bind before the first
        // response arrives.
        recommendListAdapter.updateData(hotProductList);
        mHotProductRecyclerview.setAdapter(recommendListAdapter);
        mHotProductRecyclerview.setNestedScrollingEnabled(false);//关闭嵌套滑动
        // A tap on the empty view runs doEmptyViewClickListner, which retries the request.
        recommendListAdapter.setOnEmptyViewClickListner(this);
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_hot_product2;
    }

    @Override
    protected void createPresenter() {
        recommendListAdapter = new RecommendList2Adapter(this,this);
        // The presenter gets the same adapter instance so getImageLog can pass the banner data
        // straight to it.
        mPresenter = new HotProduct2PresenterImpl(this,recommendListAdapter);
    }



    @Override
    public void showError(BaseResponseBean error) {
        handleError(error);
        // Resetting the loading state here also clears isLoadMore, so a failed load-more does not
        // leave later responses in append mode.
        stopRefreshLoadmore();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        //  按已加载的条数重新设置页码
        page = hotProductList.size() + 1;
        isLoadMore = true;
        mPresenter.getHotProductList(page,rows);

    }

    @Override
    public void doItemClickListner(View view, int pos) {
        Intent intent = new Intent(HotProduct2Activity.this, ProductDetailActivity.class);
        // pos indexes the adapter's current data list, and the product id is passed under the key
        // "ProductDetailID".
        intent.putExtra("ProductDetailID",recommendListAdapter.getDataList().get(pos).getProductid());
        startActivity(intent);

    }

    @Override

    public void doEmptyViewClickListner(View view) {
        // The retry reuses the current page and rows; isLoadMore is false here, so the result
        // replaces the list.
        mPresenter.getHotProductList(page,rows);//获取活动专区数据
    }

    /**
     * 设置专题商品list
     * @param hotProductListBean
     */
    @Override
    public void setProductList(ProductListBean hotProductListBean) {
        // Any result other than 1 leaves the list as it is and only ends the loading state.
        if(hotProductListBean.getResult()==1){
            List<ProductListBean.DataBean> hotProductList = hotProductListBean.getData();
            if(null!=hotProductList){
                // The flag set by onLoadMore decides whether the new page is appended or replaces
                // the data.
                if(isLoadMore){

                    recommendListAdapter.addMoreData(hotProductList);

                }else{
                    recommendListAdapter.updateData(hotProductList);
                }
                // Keeping the field pointed at the adapter's list keeps the size used by
                // onLoadMore equal to what is displayed.
                this.hotProductList = recommendListAdapter.getDataList();
            }
        }
        //清除刷新/加载状态
        stopRefreshLoadmore();

    }

    /***
     * @param headhotImage 获取banner广告/头部需要的专区图
     */
    @Override
    public void setImageLog(BaoKuanImageBean headhotImage) {

        this.dataBean = headhotImage.getData();
        System.out.println("title:  " + dataBean.getAdvertiseName());
        // The screen title is the banner's advertise name.
        mHotProductTitle.setText(dataBean.getAdvertiseName());

    }

    /**
     * 清除刷新和加载状态
     */
    private void stopRefreshLoadmore() {
        // The flag must be cleared before the next request so that a plain reload does not append.
        isLoadMore = false;
        mHotProductRecyclerview.stopRefreshAndLoadMore();
    }

    @OnClick(R.id.hot_product_back)
    public void onClickView(View view){
        // Only the back button is bound to this handler, and it closes the screen.
        switch(view.getId()){
            case R.id.hot_product_back:
                finish();
                break;

        }

    }

}
