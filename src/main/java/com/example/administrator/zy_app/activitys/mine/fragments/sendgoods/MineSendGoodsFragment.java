/*
 * Shows a user's order list for one fixed status, fetched ten rows at a time with load-more and no
 * pull-to-refresh, and lets the user open, review or confirm receipt of an order. Requests go to
 * MineSendGoodsPresenterImpl. Results come back through setAllOrderList and confirmGoodsResult,
 * and failures come back through showError. The fields page, isLoadMore and orderListData are
 * shared across these callbacks: a page-1 response replaces the list, later pages append to it,
 * and a failed load-more steps page back by one.
 */
package com.example.administrator.zy_app.activitys.mine.fragments.sendgoods;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.administrator.zy_app.R;
import com.example.administrator.zy_app.UserUtil;
import com.example.administrator.zy_app.activitys.home.bean.ProductOrSroreResultBean;
import com.example.administrator.zy_app.activitys.mine.adapter.MineOrderAdapter;
import com.example.administrator.zy_app.activitys.mine.bean.MineOrderBean;
import com.example.administrator.zy_app.activitys.order.OrderDetailActivity;
import com.example.administrator.zy_app.activitys.order.PublishEvaluationActivity;
import com.example.appframework.mvp.model.BaseResponseBean;
import com.example.appframework.recyclerview.ComRecyclerView;
import com.example.appframework.recyclerview.xrecyclerview.XRecyclerView;
import com.example.appframework.ui.BaseFragment;
import com.example.appframework.util.MiscUtils;
import com.example.appframework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MineSendGoodsFragment extends BaseFragment<MineSendGoodsPresenterImpl>
        implements MineOrderAdapter.OnDealListenner, MineSendGoodsContract.View, XRecyclerView.LoadingListener {


    @BindView(R.id.sendgoods_recyclerview)
    ComRecyclerView recyclerView;

    private MineOrderAdapter mineOrderAdapter;
    /**
     * Holds the rows loaded across pages. It is cleared only when a page-1 response arrives, and
     * the adapter is given it when the adapter is built.
     */
    private ArrayList<MineOrderBean.DataBean> orderListData;


    @BindView(R.id.order_empty_rootview)
    RelativeLayout order_empty_rootview;
    /**
     * This is the 1-based page number of the next request. onLoadMore raises it before requesting,
     * and showError lowers it again if that request fails.
     */
    private int page;
    private int rows;
    /**
     * Set by onLoadMore and cleared by either response callback, so showError can tell a failed
     * load-more from a failed first load.
     */
    private boolean isLoadMore;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine_sendgoods;
    }


    @Override
    protected void initViews() {
        orderListData = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Only load-more is enabled, and onRefresh below is empty.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.recyclerview_custom_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);
        mineOrderAdapter = new MineOrderAdapter(mContext, orderListData);
        recyclerView.setAdapter(mineOrderAdapter);
        // The list was created empty just above, so this always takes the else branch. The empty
        // view shows until the first response arrives.
        if (null != orderListData && orderListData.size() > 0) {
            order_empty_rootview.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            order_empty_rootview.setVisibility(View.VISIBLE);
        }
        // Tapping the empty view repeats the request with the current page and rows and the same
        // status and type arguments that onResume uses.
        order_empty_rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                mPresenter.getAllOrderList(UserUtil.getInstance(getActivity()).getUserId(), page, rows,8,0);

            }
        });
        mineOrderAdapter.setOnDealListenner(this);
    }


    @Override
    protected void initParams() {


    }

    @Override
    protected void createPresenter() {
        // Paging starts at page 1 with ten rows per request.
        page = 1;
        rows = 10;
        mPresenter = new MineSendGoodsPresenterImpl(mContext);
    }

    @Override
    public void onStart() {
        Log.e("sdfffffff", "SSonStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        Log.e("sdfffffff", "SSONresume");
        // Resetting to page 1 before every resume fetch makes setAllOrderList clear and rebuild
        // the list instead of appending to it.
        page = 1;
        mPresenter.getAllOrderList(UserUtil.getInstance(getActivity()).getUserId(), page, rows,8,0);
        super.onResume();
    }

    @Override
    public void showError(BaseResponseBean baseResponseBean) {
        recyclerView.loadMoreComplete();
        // Undoes onLoadMore's increment. If the request for page 3 fails, page goes back to 2, so
        // the next scroll asks for page 3 again. The page > 1 guard keeps page from dropping below
        // 1.
        if (isLoadMore && page > 1) {
            page--;
        }
        isLoadMore = false;

    }

    @Override
    public void setAllOrderList(MineOrderBean mineOrderBean) {
        recyclerView.loadMoreComplete();
        // A result other than 1 only shows the server message; the data below is still processed.
        if (mineOrderBean.getResult() != 1) {
            ToastUtils.showError(mContext, mineOrderBean.getMsg());
        }

        if (orderListData == null) {
            orderListData = new ArrayList<>();
        }
        // Page 1 replaces the list and any later page appends to it.
        if (page == 1) {
            orderListData.clear();
        }
        isLoadMore = false;
        List<MineOrderBean.DataBean> listData = mineOrderBean.getData();
        // If a page comes back empty while rows are already shown, as at the end of the data on
        // load-more, the list and views stay as they are. Only an empty list with nothing left
        // shows the empty view.
        if (MiscUtils.isEmpty(listData)) {
            if (orderListData.isEmpty()) {
                //空界面
                recyclerView.setVisibility(View.GONE);
                order_empty_rootview.setVisibility(View.VISIBLE);
            }
        } else {
            orderListData.addAll(listData);
            mineOrderAdapter.notifyDataSetChanged();
            order_empty_rootview.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void confirmGoodsResult(ProductOrSroreResultBean bean) {
        if (1 == bean.getResult()) {
            ToastUtils.showSuccess(mContext, bean.getMsg());
            // After a successful confirm, the list is reloaded from page 1 so it is rebuilt from
            // fresh server data rather than appended to.
            page = 1;
            mPresenter.getAllOrderList(UserUtil.getInstance(mContext).getUserId(), page, rows,8,0);
        } else {
            ToastUtils.showError(mContext, bean.getMsg());
        }

    }

    @Override
    public void onRefresh() {


    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // The increment comes before the request, so page 1 becomes 2 and the second batch of ten
        // is asked for; showError reverts it if the request fails.
        page++;
        mPresenter.getAllOrderList(UserUtil.getInstance(mContext).getUserId(), page, rows,8,0);
    }

    @Override
    public void gotoPay(int position) {

    }

    /**
     * position indexes the adapter's getOrderListData, and the whole row object is sent as the
     * ORDERDETAIL extra.
     */
    @Override
    public void gotoEvaluation(int position) {

        //评价
        Intent intent = new Intent(mContext, PublishEvaluationActivity.class);
        // The item must implement Serializable, so this picks putExtra(String, Serializable).
        intent.putExtra("ORDERDETAIL", mineOrderAdapter.getOrderListData().get(position));
        mContext.startActivity(intent);

    }

    @Override
    public void confirmGoods(int position) {
        //确认收货
        mPresenter.confirmGoods(mineOrderAdapter.getOrderListData().get(position).getOrderid(),UserUtil.getInstance(mContext).getUserId());
    }

    @Override
    public void checkExpress(int position) {

    }

    /**
     * Only the order id of the tapped row is passed, under the ORDERID key.
     */
    @Override
    public void gotoOrderDetail(int position) {

        //按条目跳转详情界面
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("ORDERID", mineOrderAdapter.getOrderListData().get(position).getOrderid());
        mContext.startActivity(intent);
    }
}
