/*
 * Shows the user's refund and after-sales orders in a paged list that grows through load-more.
 * onStart resets to page 1 and asks the presenter for orders with type 1, and onLoadMore moves to
 * the next page. Each reply returns through setAllOrderList, where isLoadMore decides whether the
 * rows are appended or replace the list; both that method and showError close the load-more state.
 * Tapping an item's detail opens RefundAfterSalesDetailActivity with that order's status and id.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.refundAftersales;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.mine.adapter.RefundAfterSalesAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.appframework.adapter.BaseRecyclerViewAdapter;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseActivity;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MineRefundAfterSalesActivity extends BaseActivity<MineRefundAfterSalesPresenterImpl> implements RefundAfterSalesAdapter.OnLookDetailListenner, MineRefundAfterSalesContract.View, BaseRecyclerViewAdapter.OnEmptyViewClickListner, BaseRecyclerViewAdapter.OnItemClickListner, XRecyclerView.LoadingListener {

    @BindView(R.id.refund_aftersales_recyclerview)
    ComRecyclerView recyclerView;

    private RefundAfterSalesAdapter afterSalesAdapter;

    private ArrayList<MineOrderBean.DataBean> afterSalesList;
    /**
     * Set true only in onLoadMore and cleared after every reply or error, so it tells the next
     * reply whether to append or replace.
     */
    private boolean isLoadMore;

    /**
     * Set to 1 in createPresenter and again in every onStart; rows stays at 10.
     */
    private int page;//当前页
    private int rows;//每页显示的条数

    @Override
    protected void initstatusBarColor() {
        super.initstatusBarColor();
    }

    @Override
    protected int initLayoutInflater() {
        return R.layout.activity_mine_refund_after_sales;
    }

    @Override
    protected void initViews() {
        afterSalesList = new ArrayList<>();

        //线性布局
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Pull-to-refresh is off, which is why onRefresh is empty; only load-more changes the
        // page.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        //分割线
        DividerItemDecoration decoration = new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_divider));
        recyclerView.addItemDecoration(decoration);

        afterSalesAdapter = new RefundAfterSalesAdapter(this,this);
        // Empty state shows only the image, with no text.
        afterSalesAdapter.setEmptyViewContent("", R.drawable.zy_wode_wushuju_tuikuan_shouhou, false);
        recyclerView.setAdapter(afterSalesAdapter);
        // The adapter starts with an empty list, so the empty view appears until the first reply.
        afterSalesAdapter.updateData(afterSalesList);
        afterSalesAdapter.setOnLookDetailListenner(this);
        afterSalesAdapter.setOnEmptyViewClickListner(this);
    }

    @Override
    protected void initParams() {

    }

    @Override
    protected void createPresenter() {
        // Paging defaults are set here, before onStart first reads them.
        page = 1;
        rows = 10;

        mPresenter = new MineRefundAfterSalesPresenterImpl(this);
    }

    @Override
    protected void onStart() {
        // This runs every time the activity becomes visible, including on return from the detail
        // screen, and starts again from the first page. orderStatus 0 is not sent because type 1
        // is nonzero.
        page = 1;
        mPresenter.getAllOrderList(UserUtil.getInstance(this).getUserId(),page,rows,0,1);
        super.onStart();
    }


    @OnClick({R.id.refund_aftersales_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.refund_aftersales_back:
                finish();
                break;
        }
    }

    @Override
    public void showError(BaseResponseBean bean) {
        // The load-more footer is released on failure too, or it would stay stuck loading.
        if (isLoadMore) {
            recyclerView.loadMoreComplete();
        }
        isLoadMore = false;
    }

    @Override
    public void setAllOrderList(MineOrderBean bean) {
        // A result of 1 means success; any other value shows the server message as a toast and
        // leaves the list unchanged.
        if (bean.getResult() == 1) {
            List<MineOrderBean.DataBean> data = bean.getData();
            // A null or empty page changes nothing, so a load-more past the last page keeps the
            // current rows.
            if (data != null && data.size() > 0) {
                if (isLoadMore) {
                    afterSalesAdapter.addMoreData(data);
                } else {
                    // First-page replies replace everything; for example, returning from the
                    // detail screen refetches page 1 and drops rows loaded earlier by load-more.
                    afterSalesList.clear();
                    afterSalesList.addAll(data);
                    afterSalesAdapter.updateData(data);
                }
            }
        } else {
            ToastUtils.showToast(mContext, bean.getMsg());
        }
        // Runs on both success and failure so every load-more request ends the footer's loading
        // state.
        if (isLoadMore) {
            recyclerView.loadMoreComplete();
        }
        isLoadMore = false;
    }

    //查看详情
    @Override
    public void lookDetailListenner(int position) {
        // The position indexes the adapter's own data list, which holds appended pages as well as
        // the first.
        MineOrderBean.DataBean dataBean = afterSalesAdapter.getDataList().get(position);

        Intent intent = new Intent(MineRefundAfterSalesActivity.this, RefundAfterSalesDetailActivity.class);
        intent.putExtra("ORDERSTATUS", dataBean.getOrderstatus());
        intent.putExtra("ORDERID", dataBean.getOrderid());

        startActivity(intent);

    }

    //缺省页面点击
    @Override
    public void doEmptyViewClickListner(View view) {
        // Retries with the current page value rather than resetting it, and since isLoadMore is
        // false the reply replaces the list.
        mPresenter.getAllOrderList(UserUtil.getInstance(this).getUserId(),page,rows,0,1);
    }

//RecyclerView的Item监听
    @Override
    public void doItemClickListner(View view, int position) {

    }
//刷新和加载更多
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // From page 1 this requests page 2 with 10 rows; the page number stays advanced even if
        // the request fails.
        page++;

        mPresenter.getAllOrderList(UserUtil.getInstance(mContext).getUserId(), page,  rows, 0, 1);
    }


}
